/*
 * Declares roles for applying to a party by its String id. The model answers through an EPCallBack
 * of JSONObject, and a successful outcome reaches the view as a string through showApply.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class PartyApplyContract {

    public interface PartyApplyModel {
        void apply(String id, EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyApplyPresenter {
        void apply(String id);
    }

    public interface PartyApplyView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        void showApply(String s);
    }

}
