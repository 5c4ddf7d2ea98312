/*
 * Searches users by name for a PartyApplyGridView through a PartyApplyGridModel created in the
 * constructor. The view's progress indicator is shown before the request and hidden first in both
 * callbacks. On a "code" equal to Constans.CODE, the "data" string is parsed into ApplyUserDto
 * items for showList. Any other code shows the server's "msg", a reply without "code" shows a
 * fixed text, and a transport failure shows a Constans message chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ApplyUserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyApplyGridContract;
import com.evterix.epark.mvp.models.PartyApplyGridModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyApplyGridPresenter implements PartyApplyGridContract.PartyApplyGridPresenter {
    private PartyApplyGridContract.PartyApplyGridView view;
    private PartyApplyGridModel model;

    public PartyApplyGridPresenter(PartyApplyGridContract.PartyApplyGridView view) {
        this.view = view;
        model = new PartyApplyGridModel();
    }

    @Override
    public void listUser(String name) {
        view.showProgress();
        model.listUser(name, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                view.hideProgress();
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String dataList = jsonObject.getString("data");
                            // The anonymous TypeToken subclass keeps List<ApplyUserDto> as the
                            // target type at runtime so Gson can build typed items.
                            List<ApplyUserDto> userList = JsonUtils.parseJsonToList(dataList, new TypeToken<List<ApplyUserDto>>() {
                            }.getType());
                            view.showList(userList);
                        } else {
                            String msg = jsonObject.getString("msg");
                            // If "msg" is absent, getString throws JSONException, which is only
                            // printed, so the view shows nothing for that reply.
                            view.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    view.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
                // errMsg from the model is not shown; only the connectivity check decides between
                // Constans.ERROR_MSG and Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    view.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    view.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
