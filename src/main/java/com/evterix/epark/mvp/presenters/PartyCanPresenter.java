/*
 * Fetches a page of the current user's activity participations and passes them to the view as
 * PartyItemDto objects. getMyPartic shows progress, calls PartyCanModel, and hides progress first
 * in either callback. On the success code, data.list is parsed through a TypeToken. Otherwise the
 * view is shown the server's msg, the fixed network-error text when the reply has no code, or a
 * connectivity-dependent message on a transport failure.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyCanContract;
import com.evterix.epark.mvp.models.PartyCanModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyCanPresenter implements PartyCanContract.PartyCanPresenter {
    private PartyCanContract.PartyCanView partyCanView;
    private PartyCanModel partyCanModel;

    public PartyCanPresenter(PartyCanContract.PartyCanView partyCanView) {
        this.partyCanView = partyCanView;
        this.partyCanModel = new PartyCanModel();
    }

    /**
     * currentPage and currentPageSize are forwarded untouched, so the caller is responsible for
     * advancing the page.
     */
    @Override
    public void getMyPartic(int currentPage, int currentPageSize) {
        partyCanView.showProgress();
        partyCanModel.getMyPartic(currentPage, currentPageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                partyCanView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)){
                            JSONObject object = result.getJSONObject("data");
                            // list is read as its JSON text with getString and reparsed by
                            // JsonUtils, so the array reaches the parser intact.
                            String dataList = object.getString("list");
                            List<PartyItemDto> dataBean = JsonUtils.parseJsonToList(dataList, new TypeToken<List<PartyItemDto>>() {}.getType());
                            partyCanView.showList(dataBean);
                        }else{
                            partyCanView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    partyCanView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String failReason) {
                partyCanView.hideProgress();
                // The offline message Constans.NET_ERROR is chosen only when NetWorkManager
                // reports no connection at failure time.
                if (NetWorkManager.isConnection()){
                    partyCanView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    partyCanView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
