/*
 * Matches four Presenter requests with four Model methods, each Model method adding an
 * EPCallBack<JSONObject>, while the View receives InformDto and MyInFormDto lists, read and delete
 * outcomes as Strings, messages and progress toggles.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.InformDto;
import com.evterix.epark.bean.MyInFormDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyInformContract {
    public interface MyInformModel {
        void getInform(int page, int limit, EPCallBack<JSONObject> callBack);

        void getInformRead(int type, String url, EPCallBack<JSONObject> callBack);

        /**
         * type is a String here but an int in getInformRead, so a value taken from one must be
         * converted before passing it to the other.
         */
        void getInformDelete(int id, String type, EPCallBack<JSONObject> callBack);

        void getMsgList(EPCallBack<JSONObject> callBack);
    }

    public interface MyInformView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showList(List<InformDto> list);

        void showProgress();

        void hideProgress();

        void showDelete(String url);

        void showRead(String url);

        void showMsgList(List<MyInFormDto> list);
    }

    public interface MyInformPresenter {
        void getInform(int page, int limit);

        void getInformRead(int type, String url);

        void getInformDelete(int id, String type);

        void getMsgList();
    }
}
