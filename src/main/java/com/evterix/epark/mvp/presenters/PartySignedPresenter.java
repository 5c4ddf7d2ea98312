/*
 * Loads the signed list for a club and search type, then hands the view the total and the parsed
 * ApplyVoList items. The constructor binds the view and creates its own model. getSignList shows
 * progress and calls the model, and the callback routes the response. A code equal to
 * Constans.CODE yields the result, any other code shows the server msg, and a body without code
 * shows a fixed network-error text. On transport failure the message depends on whether
 * NetWorkManager reports a connection.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ApplyVoList;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartySignedContract;
import com.evterix.epark.mvp.models.PartySignedModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartySignedPresenter implements PartySignedContract.PartySignedPresenter{
    private PartySignedContract.PartySignedView signedView;
    private PartySignedModel signedModel;

    public PartySignedPresenter(PartySignedContract.PartySignedView signedView) {
        this.signedView = signedView;
        signedModel = new PartySignedModel();
    }

    @Override
    public void getSignList(String clubId,String searchType) {
        signedView.showProgress();
        signedModel.getSignList(clubId,searchType,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Progress is hidden first so it is dismissed whatever the parsing below does,
                // including when it throws.
                signedView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            JSONObject jsonObject = object.getJSONObject("data");
                            String total = jsonObject.getString("total");
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime. Gson needs it to build ApplyVoList items rather than
                            // untyped maps.
                            List<ApplyVoList> list = JsonUtils.parseJsonToList(jsonObject.getString("list"),new TypeToken<List<ApplyVoList>>(){}.getType());
                            signedView.showResult(total,list);
                        } else {
                            String msg = object.getString("msg");
                            signedView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    signedView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                signedView.hideProgress();
                if (NetWorkManager.isConnection()){
                    signedView.showErrorMsg(Constans.ERROR_MSG);
                } else{
                    signedView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
