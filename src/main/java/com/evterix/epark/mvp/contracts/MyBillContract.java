/*
 * Mirrors the Presenter's two methods in the Model, which returns JSON through an EPCallBack,
 * while the View takes a List<BillPopDto> through showPop and a List<BillGroupBean> through
 * showList.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.BillGroupBean;
import com.evterix.epark.bean.BillPopDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyBillContract {
    public interface MyBillModel {
        /**
         * Takes no filter arguments, only the callback.
         */
        void getCountBillType(EPCallBack<JSONObject> callBack);

        /**
         * Its only input is a String named body, the same single String that the presenter's
         * listFundRecord takes.
         */
        void listFundRecord(String body, EPCallBack<JSONObject> callBack);
    }

    public interface MyBillView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showPop(List<BillPopDto> list);

        void showList(List<BillGroupBean> list);

        void showProgress();

        void hideProgress();
    }

    public interface MyBillPresenter {
        void getCountBillType();

        void listFundRecord(String body);
    }
}
