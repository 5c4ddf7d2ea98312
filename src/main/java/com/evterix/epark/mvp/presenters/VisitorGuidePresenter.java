/*
 * Loads the guide list for a type string and shows it. The class implements MyGuideContract and
 * builds a MyGuideModel, so it serves that contract's view under a different class name. Progress
 * is shown before the request and hidden first in both callbacks. A successful reply is read as
 * data.list and parsed with a Gson TypeToken into VisitorGuideDto items for showListGuide.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyGuideContract;
import com.evterix.epark.mvp.models.MyGuideModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorGuidePresenter implements MyGuideContract.MyGuidePresenter{
    private MyGuideContract.MyGuideView myGuideView;
    private MyGuideModel myGuideModel;

    public VisitorGuidePresenter(MyGuideContract.MyGuideView myGuideView) {
        this.myGuideView = myGuideView;
        myGuideModel = new MyGuideModel();
    }

    @Override
    public void getGuideList(String type) {
        myGuideView.showProgress();
        myGuideModel.getGuideList(type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                myGuideView.hideProgress();
                // A reply with no code field is ignored once progress is hidden; no message is
                // shown.
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject json = event.getJSONObject("data");
                            String data = json.getString("list");
                            // The anonymous TypeToken keeps the element type VisitorGuideDto at
                            // runtime for the list parse. A missing list field throws before this
                            // line is reached.
                            List<VisitorGuideDto> dtos = JsonUtils.parseJsonToList(data, new TypeToken<List<VisitorGuideDto>>(){}.getType());
                            myGuideView.showListGuide(dtos);
                        } else {
                            // Any non-success code shows fixed text meaning network error rather
                            // than the server's msg.
                            myGuideView.showErrorMsg("网络错误");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String event) {
                myGuideView.hideProgress();
                // A transport failure picks ERROR_MSG while a connection exists and NET_ERROR when
                // offline.
                if (NetWorkManager.isConnection()) {
                    myGuideView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    myGuideView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });

    }
}
