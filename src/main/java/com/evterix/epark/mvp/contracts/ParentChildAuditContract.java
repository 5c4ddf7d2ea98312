/*
 * Declares roles for auditing one report. The presenter takes a report id and an int status, while
 * the model accepts the request as a single JSON string, so the presenter assembles that string.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

/**
 * 亲子活动举报审核 Contract
 */
public class ParentChildAuditContract {

    public interface Model {
        void audit(String json, EPCallBack<JSONObject> callback);
    }

    public interface Presenter {
        void audit(String reportId, int status);
    }

    public interface View {
        void showProgress();
        void hideProgress();
        void showErrorMsg(String msg);
        void auditSuccess();
    }
}
