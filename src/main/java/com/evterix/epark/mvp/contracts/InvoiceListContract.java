/*
 * Declares presenter, model and view interfaces for invoice lists: unissued and issued orders,
 * headers, the same lists filtered by car plate, one order's details and a title lookup. Paged
 * calls take a page number and page size first, and each model twin appends an EPCallBack for a
 * JSONObject. The view keeps only its error and progress methods abstract, so each screen
 * overrides just the list display it uses.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.InvoiceHeaderListDto;
import com.evterix.epark.bean.InvoiceHisDetialsOrderDto;
import com.evterix.epark.bean.InvoiceHistoryListDto;
import com.evterix.epark.bean.InvoiceListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class InvoiceListContract {

    public interface InvoiceListPresenter {

        /**
         * 发票未开具列表
         **/
        void listUnInvoiceOrderInfo(int page, int pageSize,List<String> status);

        /**
         * 发票已开具列表
         **/
        void listInvoiceOrderInfo(int page, int pageSize,List<String> status);

        /**
         * 发票抬头管理列表
         **/
        void getHeaderList(int page, int pageSize, List<String> status);

        /**
         * 车牌发票未开具列表
         **/
        void CarlistUnInvoiceOrderInfo(int page, int pageSize, String carPlate, String carPlateNumber);

        /**
         * 车牌发票已开具列表
         **/
        void CarlistInvoiceOrderInfo(int page, int pageSize, String carPlate, String carPlateNumber);

        /**
         * 获取车牌发票详情
         **/
        void getInvoiceOrderDetials(int orderId);

        /**
         * 获取车牌发票的发票抬头类表
         **/
        void getListHis(String title);
}

    public interface InvoiceListModel {

        void listUnInvoiceOrderInfo(int page, int pageSize,List<String> status,EPCallBack<JSONObject> callBack);

        void listInvoiceOrderInfo(int page, int pageSize,List<String> status,EPCallBack<JSONObject> callBack);

        /**
         * Status filters travel as a List of strings, the same shape used by the two order list
         * calls above.
         */
        void getHeaderList(int page, int pageSize, List<String> status, EPCallBack<JSONObject> callBack);

        /**
         * The plate variants take two strings, carPlate and carPlateNumber, in place of the status
         * list.
         */
        void CarlistUnInvoiceOrderInfo(int page, int pageSize, String carPlate, String carPlateNumber, EPCallBack<JSONObject> callBack);

        void CarlistInvoiceOrderInfo(int page, int pageSize, String carPlate, String carPlateNumber, EPCallBack<JSONObject> callBack);

        void getInvoiceOrderDetials(int orderId, EPCallBack<JSONObject> callBack);

        /**
         * The presenter calls this argument title; here it is called data.
         */
        void getListHis(String data, EPCallBack<JSONObject> callBack);
    }

    public interface InvoiceListView {

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        default void showList(List<InvoiceListDto> mList){
        }

        default void showHeaderInvoiceList(List<InvoiceHeaderListDto> mList){
        }

        default void showHisList(List<InvoiceHistoryListDto> mList){
        }

        /**
         * Pairs one InvoiceHistoryListDto with its InvoiceHisDetialsOrderDto list, so a record and
         * its order list arrive together.
         */
        default void showHisDto(InvoiceHistoryListDto dto, List<InvoiceHisDetialsOrderDto> mList){
        }
    }
}
