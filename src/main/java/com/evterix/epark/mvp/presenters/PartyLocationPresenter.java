/*
 * Loads the community list for choosing a party location. getCommunitys shows progress, asks a
 * PartyLocationModel for the data, and passes the parsed PartyLocationParentDto list to showList
 * when "code" equals Constans.CODE. Other codes show the server's "msg". A reply without "code"
 * gets a fixed literal. Parse errors show Constans.ERROR_MSG. Failed requests choose between
 * Constans.ERROR_MSG and Constans.NET_ERROR based on the connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.PartyLocationParentDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyLocationContract;
import com.evterix.epark.mvp.models.PartyLocationModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyLocationPresenter implements PartyLocationContract.PartyLocationPresenter {
    private PartyLocationContract.PartyLocationView locationView;
    private PartyLocationModel locationModel;

    public PartyLocationPresenter(PartyLocationContract.PartyLocationView locationView) {
        this.locationView = locationView;
        locationModel = new PartyLocationModel();
    }

    @Override
    public void getCommunitys() {
        locationView.showProgress();
        // Takes no arguments and has no paging, so the whole list comes back in one reply.
        locationModel.getCommunitys(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Hidden before parsing so the indicator is dismissed on every branch, including a
                // JSONException.
                locationView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Here "data" holds the array itself, with no nested "list" key, so it
                            // is read directly as text for the list parser.
                            String json = object.getString("data");
                            // The TypeToken subclass keeps the element type PartyLocationParentDto
                            // at run time, which lets the parser build typed entries.
                            Type type = new TypeToken<List<PartyLocationParentDto>>(){}.getType();
                            List<PartyLocationParentDto> list = JsonUtils.parseJsonToList(json,type);
                            locationView.showList(list);
                        }else {
                            String msg = object.getString("msg");
                            locationView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        locationView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else {
                    locationView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                locationView.hideProgress();
                // The error argument is ignored. Connected gives Constans.ERROR_MSG, and not
                // connected gives Constans.NET_ERROR.
                if(NetWorkManager.isConnection()){
                    locationView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    locationView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
