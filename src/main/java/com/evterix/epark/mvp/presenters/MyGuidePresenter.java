/*
 * Loads the guide list for one order value and feeds it to a view. The constructor pairs the given
 * view with a model it creates. getGuideList shows progress and asks the model; its callback hides
 * progress before it parses data.list into MyGuideDto items or reports an error. A failed request
 * picks between two stock messages by checking connectivity at the moment the failure arrives.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MyGuideDto;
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

public class MyGuidePresenter implements MyGuideContract.MyGuidePresenter {
    private MyGuideContract.MyGuideView myGuideView;
    private MyGuideModel myGuideModel;

    public MyGuidePresenter(MyGuideContract.MyGuideView myGuideView) {
        this.myGuideView = myGuideView;
        myGuideModel = new MyGuideModel();
    }

    @Override
    public void getGuideList(String currentOrder) {
        myGuideView.showProgress();
        myGuideModel.getGuideList(currentOrder, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                myGuideView.hideProgress();
                // A response without "code" only hides progress; the view receives neither a list
                // nor a message.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // The anonymous TypeToken subclass keeps the List<MyGuideDto> element
                            // type at runtime for the parser. A missing "data" or "list" key
                            // throws JSONException, which is only printed below.
                            List<MyGuideDto> data = JsonUtils.parseJsonToList(object.getString("list"), new TypeToken<List<MyGuideDto>>() {
                            }.getType());
                            myGuideView.showList(data);
                        } else {
                            myGuideView.showErrorMsg("网络错误");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                myGuideView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myGuideView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    myGuideView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });

    }
}
