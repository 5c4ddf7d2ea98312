/*
 * Declares presenter, model and view interfaces for the invitation history list. A data string
 * goes to getListHis, its model twin adds an EPCallBack for a JSONObject, and the view receives a
 * VisiteHistoryDto list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class InviteHistoryContract {

    public interface InviteHistoryPresenter {

        /***
         * 历史邀访
         */
        void getListHis(String data);
    }

    public interface InviteHistoryModel {

        void getListHis(String dataJson,EPCallBack<JSONObject> callBack);
    }

    public interface InviteHistoryView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showList(List<VisiteHistoryDto> listDto);
    }
}
