/*
 * Links the Presenter's msgList, getInformRead and readAllMsg to Model methods of the same names
 * that reply as JSON through an EPCallBack, while the View receives a List<InformDto>, messages,
 * progress toggles and a no-argument showReadAll.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.InformDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyInformsContract {
    public interface MyInformsModel {
        void msgList(int page, int limit, EPCallBack<JSONObject> callBack);

        /**
         * Has the same signature as getInformRead in MyInformContract.
         */
        void getInformRead(int type, String url, EPCallBack<JSONObject> callBack);

        void readAllMsg(EPCallBack<JSONObject> callBack);
    }

    public interface MyInformsView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showMsgList(List<InformDto> list);

        void showProgress();

        void hideProgress();

        void showReadAll();
    }

    public interface MyInformsPresenter {
        void msgList(int page, int limit);

        void getInformRead(int type, String url);

        void readAllMsg();
    }
}
