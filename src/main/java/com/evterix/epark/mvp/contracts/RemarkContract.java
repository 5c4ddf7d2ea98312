/*
 * Declares roles for updating a remark, passed as one String from presenter to model. With no
 * dedicated result method, the outcome reaches the view only through showInfo or showErrorMsg.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class RemarkContract {

    public interface RemarkModel {
        void updateRemark(String updateOwnerDto,EPCallBack<JSONObject> ePCallBack);
    }

    public interface RemarkPresenter {
        void updateRemark(String updateOwnerDto);
    }

    public interface RemarkView {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showErrorMsg(String msg);
    }

}
