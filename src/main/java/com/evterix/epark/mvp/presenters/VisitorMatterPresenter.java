/*
 * Loads visitor matter entries for an entry tag and passes the result to a view. The view's
 * progress indicator is shown before the model request and is hidden first in both callbacks. A
 * response whose code equals Constans.CODE has its data.list string parsed into VisitorMatterDto
 * objects for showList. Any other code shows the server's msg instead. When the request fails, the
 * error text is chosen by checking current connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.VisitorMatterDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.VisitorMatterContract;
import com.evterix.epark.mvp.models.VisitorMatterModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorMatterPresenter implements VisitorMatterContract.VisitorMatterPresenter {
    private VisitorMatterContract.VisitorMatterView matterView;
    private VisitorMatterModel matterModel;

    public VisitorMatterPresenter(VisitorMatterContract.VisitorMatterView matterView) {
        this.matterView = matterView;
        matterModel = new VisitorMatterModel();
    }

    @Override
    public void getMatter(String entryTag) {
        // Progress is shown before the request starts, and each callback below hides it before
        // doing anything else.
        matterView.showProgress();
        matterModel.getMatter(entryTag, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                matterView.hideProgress();
                // A response with no code key is reported as a network error and is not parsed.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject obj = object.getJSONObject("data");
                            // The list is read as a JSON string under data.list, so JsonUtils can
                            // parse it against the generic type held by the anonymous TypeToken
                            // subclass.
                            String json = obj.getString("list");
                            List<VisitorMatterDto> list = JsonUtils.parseJsonToList(json, new TypeToken<List<VisitorMatterDto>>() {
                            }.getType());
                            matterView.showList(list);
                        } else {
                            String msg = object.getString("msg");
                            matterView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing data, list or msg key throws here and is only printed, so the
                        // view gets neither a list nor a message.
                        e.printStackTrace();
                    }
                } else {
                    matterView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String massage) {
                matterView.hideProgress();
                // Uses ERROR_MSG when a connection exists and NET_ERROR when it does not; the
                // massage argument is not shown.
                if (NetWorkManager.isConnection()) {
                    matterView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    matterView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
