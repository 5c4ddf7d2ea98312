/*
 * Loads one page of party items for a releases screen. getReleases shows progress, asks a
 * PartyReleaseModel for page pageNo with pageSize rows, and on a "code" equal to Constans.CODE
 * parses data.list into PartyItemDto objects for showList. Other codes pass the server's "msg"
 * through, and a reply without "code" gets a fixed literal. Parse errors show Constans.ERROR_MSG.
 * Failed requests report Constans.ERROR_MSG or Constans.NET_ERROR depending on the connection
 * state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyReleaseContract;
import com.evterix.epark.mvp.models.PartyReleaseModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyReleasePresenter implements PartyReleaseContract.PartyReleasePresenter {
    private PartyReleaseContract.PartyReleaseView partyReleaseView;
    private PartyReleaseModel model;

    public PartyReleasePresenter(PartyReleaseContract.PartyReleaseView partyReleaseView) {
        this.partyReleaseView = partyReleaseView;
        model = new PartyReleaseModel();
    }

    @Override
    public void getReleases(int pageNo, int pageSize) {
        partyReleaseView.showProgress();
        // pageNo and pageSize are forwarded unchanged. Any range rule for them lives in the model
        // or the server, not here.
        model.getReleases(pageNo, pageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Hidden before parsing so the indicator is dismissed on every branch, including a
                // JSONException.
                partyReleaseView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Items sit under data.list. If "data" is missing or not an object,
                            // getJSONObject throws and the catch below reports a generic error.
                            JSONObject obj = object.getJSONObject("data");
                            String json = obj.getString("list");
                            // The anonymous TypeToken keeps List<PartyItemDto> at run time, which
                            // List.class cannot carry, so the list elements are typed.
                            Type type = new TypeToken<List<PartyItemDto>>(){}.getType();
                            List<PartyItemDto> list = JsonUtils.parseJsonToList(json,type);
                            partyReleaseView.showList(list);
                        }else {
                            String msg = object.getString("msg");
                            partyReleaseView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        partyReleaseView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else {
                    partyReleaseView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                // Hidden before the message is chosen, matching onSuccess, so the indicator never
                // stays up after a failure.
                partyReleaseView.hideProgress();
                if(NetWorkManager.isConnection()){
                    partyReleaseView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyReleaseView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
