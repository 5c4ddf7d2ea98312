/*
 * Sends a visit history query through InviteHistoryModel and passes the parsed VisiteHistoryDto
 * list, or the server's msg, to the view. Each call takes a new request number, and the callback
 * compares it with the latest field to discard replies that a later call has overtaken.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InviteHistoryContract;
import com.evterix.epark.mvp.models.InviteHistoryModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteHistoryPresenter  implements InviteHistoryContract.InviteHistoryPresenter{

    private InviteHistoryContract.InviteHistoryView historyView;
    private InviteHistoryModel model;
    /**
     * The number of the latest request. A reply to an earlier one is dropped, as a newer search or
     * page has replaced it.
     */
    private int latest;

    public InviteHistoryPresenter(InviteHistoryContract.InviteHistoryView historyView) {
        this.historyView = historyView;
        this.model = new InviteHistoryModel();
    }

    @Override
    public void getListHis(String json) {
        // Pre-increment, so the first call is 1; the callback compares against this final copy.
        // Example: calls 1 and 2 are made, and reply 1 arrives after call 2 started. latest is
        // then 2, so reply 1 is ignored and only reply 2 hides progress.
        final int request = ++latest;
        model.getListHis(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (request != latest) return;
                historyView.hideProgress();
                LogUtil.logI("jsonObject");

                // A current reply with no code key only hides progress; the view gets nothing
                // else.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        LogUtil.logI("CODE = " + code);
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String list = data.getString("list");
                            LogUtil.logI("data == " + data);
                            // The anonymous TypeToken keeps the List<VisiteHistoryDto> element
                            // type at runtime, which a class literal cannot express because of
                            // erasure.
                            Type type = new TypeToken<List<VisiteHistoryDto>>() {
                            }.getType();
                            List<VisiteHistoryDto> visiteHistoryDtos = JsonUtils.parseJsonToList(list, type);
                            historyView.showList(visiteHistoryDtos);
                        } else {
                            historyView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing data, list or msg field raises JSONException, which is only
                        // printed after progress has already been hidden.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // A stale failure is dropped too, so it cannot hide the progress of a newer
                // request; a current one is logged and hides progress without a message to the
                // user.
                if (request != latest) return;
                LogUtil.logI("errorMsg = " + errorMsg);
                historyView.hideProgress();
            }
        });

    }

}
