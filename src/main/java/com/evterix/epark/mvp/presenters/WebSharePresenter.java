/*
 * Fetches share content for a numeric type and passes title, content text, link and image to a
 * share view. On a success code, the data object must hold title and content. The inviteXcxUrl and
 * shareImg fields are optional and default to empty strings. The success path does not touch the
 * progress indicator; only the failure path hides it and shows an error chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.WebShareContract;
import com.evterix.epark.mvp.models.WebShareModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSharePresenter implements WebShareContract.WebSharePresenter {
    private WebShareContract.WebShareView webShareView;
    private WebShareModel webShareModel;

    public WebSharePresenter(WebShareContract.WebShareView webShareView) {
        this.webShareView = webShareView;
        webShareModel = new WebShareModel();
    }

    @Override
    public void getShare(int type) {
        webShareModel.getShare(type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject obj = object.getJSONObject("data");
                            // title and content are required: if either is missing, getString
                            // throws and the catch below skips showMsg.
                            String title = obj.getString("title");
                            String descrip = obj.getString("content");
                            // The empty defaults let showMsg run even when the optional link or
                            // image fields are absent.
                            String url = "";
                            String icon = "";
                            if (obj.has("inviteXcxUrl")){
                                url=obj.getString("inviteXcxUrl");
                            }
                            if (obj.has("shareImg")) {
                                icon = obj.getString("shareImg");
                            }
                            webShareView.showMsg(title, descrip,url, icon);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String massage) {
                // Progress is hidden and the error text is ERROR_MSG or NET_ERROR, depending on
                // connectivity at failure time; the massage argument is ignored.
                webShareView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    webShareView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    webShareView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
