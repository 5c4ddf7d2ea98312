/*
 * Loads sign-in data for a party. getQrList shows progress and sends id and type to a
 * PartySignModel. When "code" equals Constans.CODE, it parses the "data" text into a single
 * PartySignDto for showResult. Other codes show the server's "msg", and a reply without "code"
 * gets a fixed literal. Failed requests report Constans.ERROR_MSG or Constans.NET_ERROR depending
 * on the connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.PartySignDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartySignContract;
import com.evterix.epark.mvp.models.PartySignModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PartySignPresenter implements PartySignContract.PartySignPresenter {
    private PartySignContract.PartySignView signView;
    private PartySignModel signModel;

    public PartySignPresenter(PartySignContract.PartySignView signView) {
        this.signView = signView;
        signModel = new PartySignModel();
    }

    @Override
    public void getQrList(String id, int type) {
        signView.showProgress();
        // The int type is passed to the model unchanged alongside id, and its meaning is set
        // there.
        signModel.getQrList(id, type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                signView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            String json = object.getString("data");
                            // Parsed into a single object rather than a list, so "data" is
                            // expected to hold one JSON object.
                            PartySignDto partySignDto = JsonUtils.parseJsonToBean(json,PartySignDto.class);
                            signView.showResult(partySignDto);
                        }else {
                            String msg = object.getString("msg");
                            signView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing "data" or "msg" only prints the trace. Progress is already
                        // hidden, and the view gets no message.
                        e.printStackTrace();
                    }
                }else {
                    signView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                signView.hideProgress();
                // The failure text is ignored. The message depends only on whether a connection
                // exists when the failure arrives.
                if(NetWorkManager.isConnection()){
                    signView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    signView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
