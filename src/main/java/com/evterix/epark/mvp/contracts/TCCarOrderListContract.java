/*
 * Declares the contract for a paged car-order list. The presenter takes pageNumber and pageSize,
 * the model adds an EPCallBack<JSONObject>, and the view receives a list of TCCarOrderListDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.TCCarOrderListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class TCCarOrderListContract {

    public interface TCCarOrderListView{
        /**
         * The default body is empty, so a view that does not override showList silently drops
         * every list it is given.
         */
        default void showList(List<TCCarOrderListDto> dto){}
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface TCCarOrderListPresenter{
        void listTcCarOrder(int pageNumber,int pageSize);
    }

    public interface TCCarOrderListModel{
        void listTcCarOrder(int pageNumber,int pageSize,EPCallBack<JSONObject> callBack);
    }
}
