/*
 * Sends face data to the server through two model requests and reports the outcome to the success
 * view. saveFace reacts only to failures, while uploadFace hands the reply's "data" text to
 * showUploadInfo. Each request shows the progress before calling the model and hides it in both
 * callbacks. Failures choose between the general and network error texts by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FaceCollectSuccessContract;
import com.evterix.epark.mvp.models.FaceCollectSuccessModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 采集成功页面 Presenter层 </p>
 *
 */
public class FaceCollectSuccessPresenter implements FaceCollectSuccessContract.FaceCollectSuccessPresenter {
    private FaceCollectSuccessContract.FaceCollectSuccessView successView;
    private FaceCollectSuccessModel successModel;

    public FaceCollectSuccessPresenter(FaceCollectSuccessContract.FaceCollectSuccessView successView) {
        this.successView = successView;
        this.successModel = new FaceCollectSuccessModel();
    }

    @Override
    public void saveFace(String image) {
        successView.showProgress();
        // Both callbacks hide the progress; a failed request or a reply with another code also
        // shows an error message.
        successModel.saveFace(image, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                successView.hideProgress();
                // optString returns an empty string when "code" is missing, so such a reply counts
                // as another code instead of throwing; a matching code changes nothing in the view
                // beyond the hidden progress.
                if (!Constans.CODE.equals(jsonObject.optString("code"))) {
                    // When "msg" is absent the fallback is used, so a reply like {"code":"other"}
                    // shows Constans.ERROR_MSG.
                    successView.showErrorMsg(jsonObject.optString("msg", Constans.ERROR_MSG));
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                successView.hideProgress();
                successView.showErrorMsg(NetWorkManager.isConnection() ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }
        });
    }

    @Override
    public void uploadFace(String params) {
        successView.showProgress();
        successModel.uploadFace(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                successView.hideProgress();
                // Unlike saveFace, this path uses has and getString, so a reply without "code"
                // shows the fixed network-error text.
                if (jsonObject.has("code")){
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {

                            // "data" is read as a string and handed to the view without parsing.
                            String data = jsonObject.getString("data");

                            successView.showUploadInfo(data);
                        } else{
                            String msg = jsonObject.getString("msg");
                            successView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing "data" or "msg" key ends the callback here with a generic message;
                        // the progress is already hidden.
                        e.printStackTrace();
                        successView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else{
                    successView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                successView.hideProgress();
                if (NetWorkManager.isConnection()){
                    successView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    successView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
