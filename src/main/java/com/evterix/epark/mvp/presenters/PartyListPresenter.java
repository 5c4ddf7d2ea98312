/*
 * Loads one page of party items for a list screen. getVerifyLater shows progress and asks a
 * PartyListModel for page pageNo with pageSize rows. On a reply whose "code" equals Constans.CODE,
 * it parses data.list into PartyItemDto objects and passes them to showList. Any other code passes
 * the server's "msg" through. A reply without "code" gets a fixed literal. A parse error or a
 * failed request maps to a Constans message.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyListContract;
import com.evterix.epark.mvp.models.PartyListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyListPresenter implements PartyListContract.PartyListPresenter {
    private PartyListContract.PartyListView partyListView;
    private PartyListModel partyListModel;

    public PartyListPresenter(PartyListContract.PartyListView partyListView) {
        this.partyListView = partyListView;
        partyListModel = new PartyListModel();
    }

    @Override
    public void getVerifyLater(int pageNo, int pageSize) {
        partyListView.showProgress();
        // pageNo and pageSize are forwarded unchanged with no range check here, so the model or
        // server decides what a zero or negative value means.
        partyListModel.getVerifyLater(pageNo, pageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Hidden before parsing so the indicator is dismissed on every branch, including a
                // JSONException.
                partyListView.hideProgress();
                if(object.has("code")){
                    try {
                        String code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            JSONObject obj = object.getJSONObject("data");
                            String json = obj.getString("list");
                            // The TypeToken subclass keeps List<PartyItemDto> at run time so the
                            // parser can build typed elements from the "list" text.
                            Type type = new TypeToken<List<PartyItemDto>>(){}.getType();
                            List<PartyItemDto> list = JsonUtils.parseJsonToList(json,type);
                            partyListView.showList(list);
                        }else {
                            String msg = object.getString("msg");
                            partyListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike the detail presenter, a malformed reply here still reaches the
                        // view, as the generic Constans.ERROR_MSG.
                        partyListView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else {
                    partyListView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                partyListView.hideProgress();
                // The message depends on the connection state when the failure arrives, and the
                // error text from the callback is not used.
                if(NetWorkManager.isConnection()){
                    partyListView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    partyListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
