/*
 * Sends one audit decision on a parent-child report for a ParentChildAuditContract.View. The
 * request body is built before any progress is shown. If the report id is invalid, the view gets
 * an error and no request is made. Otherwise the body goes to a ParentChildAuditModel. The reply's
 * "code" is compared with Constans.CODE to choose between auditSuccess and an error message.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ParentChildAuditContract;
import com.evterix.epark.mvp.models.ParentChildAuditModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentChildAuditPresenter implements ParentChildAuditContract.Presenter {
    private final ParentChildAuditContract.View view;
    private final ParentChildAuditContract.Model model;

    public ParentChildAuditPresenter(ParentChildAuditContract.View view) {
        this.view = view;
        model = new ParentChildAuditModel();
    }

    @Override
    public void audit(String reportId, int auditStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("reportId", Long.parseLong(reportId));
            json.put("auditStatus", auditStatus);
            json.put("auditRemark", "");
        } catch (JSONException | NumberFormatException e) {
            view.showErrorMsg("报备信息无效");
            return;
        }
        view.showProgress();
        model.audit(json.toString(), new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                view.hideProgress();
                // optString returns an empty string when "code" is absent, so a reply without it
                // takes the failure branch instead of throwing.
                if (Constans.CODE.equals(jsonObject.optString("code"))) {
                    view.auditSuccess();
                } else {
                    // The fixed text is used only when the reply has no "msg" key.
                    view.showErrorMsg(jsonObject.optString("msg", "审核失败"));
                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
                view.showErrorMsg(NetWorkManager.isConnection() ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }
        });
    }
}
