/*
 * Submits an application to join an activity and reports the outcome to the view. apply shows
 * progress, calls PartyApplyModel.apply, and each callback hides progress before anything else. A
 * code equal to Constans.CODE passes data to showApply as a plain string, and any other code shows
 * the server's msg. A transport failure shows Constans.ERROR_MSG or Constans.NET_ERROR, depending
 * on NetWorkManager.isConnection.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyApplyContract;
import com.evterix.epark.mvp.models.PartyApplyModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyApplyPresenter implements PartyApplyContract.PartyApplyPresenter {

    private PartyApplyContract.PartyApplyView applyView;
    private PartyApplyModel applyModel;

    public PartyApplyPresenter(PartyApplyContract.PartyApplyView applyView) {
        this.applyView = applyView;
        this.applyModel = new PartyApplyModel();
    }

    @Override
    public void apply(String activityId) {
        applyView.showProgress();
        applyModel.apply(activityId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                applyView.hideProgress();
                // This method has no else branch, so a reply without a code field is dropped after
                // the progress is hidden.
                if (result.has("code")){

                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){
                            // getString throws if data is absent, and that JSONException is only
                            // printed.
                            String data = result.getString("data");
                            applyView.showApply(data);
                        }else{
                            applyView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String failReason) {
                applyView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    applyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    applyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
