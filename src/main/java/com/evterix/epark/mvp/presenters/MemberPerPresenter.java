/*
 * Loads the MemberPerDto list for one screen. getPer shows progress and asks a MemberPerModel,
 * created in the constructor, for the data. It then checks the reply's "code" against
 * Constans.CODE and parses the "data" array into the list given to showPerList. Any other code
 * shows the reply's "msg". Transport failures pick Constans.ERROR_MSG or Constans.NET_ERROR from
 * the connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MemberPerDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MemberPerContract;
import com.evterix.epark.mvp.models.MemberPerModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberPerPresenter implements MemberPerContract.MemberPerPresenter{
    private MemberPerContract.MemberPerView memberPerView;
    private MemberPerModel memberPerModel;

    public MemberPerPresenter(MemberPerContract.MemberPerView memberPerView) {
        this.memberPerView = memberPerView;
        memberPerModel = new MemberPerModel();
    }

    @Override
    public void getPer() {
        // Opened here and closed by whichever callback runs.
        memberPerView.showProgress();
        memberPerModel.getPer(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                memberPerView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            // Here "data" is the array itself rather than an object wrapping it,
                            // so it is read straight as a JSON string. It is parsed with a
                            // TypeToken that keeps the element type.
                            String data = jsonObject.getString("data");
                            List<MemberPerDto> perDtos = JsonUtils.parseJsonToList(data,new TypeToken<List<MemberPerDto>>(){}.getType());
                            memberPerView.showPerList(perDtos);
                        }else{
                            String msg = jsonObject.getString("msg");
                            memberPerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged; the view is left without a list or a
                        // message.
                        e.printStackTrace();
                    }
                }else{
                    // A reply with no "code" is reported with Constans.NET_ERROR, the same text
                    // shown when the device is offline.
                    memberPerView.showErrorMsg(Constans.NET_ERROR);
                }
            }

            @Override
            public void onFaild(String s) {
                memberPerView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    memberPerView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    memberPerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
