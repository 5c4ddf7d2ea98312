/*
 * Declares roles for the sign list of a party id, filtered by a String applyStatus. The model
 * answers through an EPCallBack of JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ApplyVoList;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartySignedContract {

    public interface PartySignedModel {
        void getSignList(String id,String applyStatus,EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartySignedPresenter {
        void getSignList(String id,String applyStatus);
    }

    public interface PartySignedView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        /**
         * The count is passed as a String size, separately from the list of ApplyVoList entries.
         */
        void showResult(String size, List<ApplyVoList> applyVoList);
    }

}
