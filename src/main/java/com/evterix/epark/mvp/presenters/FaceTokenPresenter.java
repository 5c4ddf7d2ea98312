/*
 * Fetches two tokens from the server through FaceTokenModel and passes each outcome to the view
 * given at construction. Each request passes an EPCallBack. Its onSuccess reads a JSON envelope:
 * when "code" equals Constans.CODE, the "data" string goes to the matching show method; any other
 * code shows the server's "msg"; a reply without "code" shows a fixed literal message. onFaild
 * hides the progress indicator and picks one of two error constants, depending on whether
 * NetWorkManager reports a connection.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FaceTokenContract;
import com.evterix.epark.mvp.models.FaceTokenModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceTokenPresenter implements   FaceTokenContract.FaceTokenPresenter{

    /**
     * Receives every result and error message. It is set once in the constructor and never
     * replaced, so callbacks that arrive late still report to the same view.
     */
    private FaceTokenContract.FaceTokenView tokenView;
    private FaceTokenModel tokenModel;

    public FaceTokenPresenter(FaceTokenContract.FaceTokenView tokenView){
        this.tokenView = tokenView;
        tokenModel = new FaceTokenModel();
    }

    @Override
    public void getFaceToken() {
        // No showProgress call comes before this request, unlike getVerifyToken, although onFaild
        // still calls hideProgress.
        tokenModel.getFaceToken(new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                if (object.has("code")){
                    try {
                        // getString throws JSONException when the key is absent, which leads to
                        // the catch below, and then no view method is called for this reply.
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // The "data" value is passed on as a raw string without further
                            // parsing.
                            tokenView.showAccessToken(data);
                        }else{
                            String msg = object.getString("msg");
                            tokenView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    tokenView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                tokenView.hideProgress();
                // Only the connectivity state at the moment of failure chooses the text: connected
                // gives Constans.ERROR_MSG, offline gives Constans.NET_ERROR. The reason argument
                // is never shown.
                if (NetWorkManager.isConnection()){
                    tokenView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    tokenView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getVerifyToken() {
        // Progress is shown before the request and hidden first in both callbacks, so it is
        // cleared even when parsing later throws JSONException.
        tokenView.showProgress();
        tokenModel.getVerifyToken(new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                tokenView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // The verify token is forwarded as the raw "data" string, to
                            // showVerifyToken rather than showAccessToken.
                            tokenView.showVerifyToken(data);
                        }else{
                            String msg = object.getString("msg");
                            tokenView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    tokenView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                tokenView.hideProgress();
                if (NetWorkManager.isConnection()){
                    tokenView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    tokenView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }


}
