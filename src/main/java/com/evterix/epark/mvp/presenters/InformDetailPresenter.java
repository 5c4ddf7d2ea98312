/*
 * Connects a message-detail view to its model. Each public method passes its arguments to the
 * model with an EPCallBack, and that callback turns the JSON reply into view calls. A reply whose
 * "code" equals Constans.CODE counts as success, and any other code shows the server's "msg". A
 * transport failure shows Constans.ERROR_MSG when NetWorkManager reports a connection, and
 * Constans.NET_ERROR otherwise. getMsgDetailList and readMsg wrap their request in showProgress
 * and hideProgress, while getInformRead shows no progress at all.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.InformDetailGroupDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InformDetailContract;
import com.evterix.epark.mvp.models.InformDetailModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformDetailPresenter implements InformDetailContract.InformDetailPresenter {
    /**
     * The one view that receives every progress, list and error call; it is set once in the
     * constructor and never null-checked.
     */
    private InformDetailContract.InformDetailView detailView;
    private InformDetailModel detailModel;

    public InformDetailPresenter(InformDetailContract.InformDetailView detailView) {
        this.detailView = detailView;
        detailModel = new InformDetailModel();
    }

    @Override
    public void getMsgDetailList(int pageNum, int pageSize,String msgType) {
        detailView.showProgress();
        // pageNum and pageSize pass through unchanged, so any paging rules are applied by the
        // model, not here.
        detailModel.getMsgDetailList(pageNum, pageSize, msgType,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Progress is hidden before parsing, so the indicator stops even if a
                // JSONException is thrown below.
                detailView.hideProgress();
                // A reply without "code" is dropped silently: progress is hidden, but the view
                // gets neither a list nor an error.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = object.getJSONObject("data");
                            // "list" is read as text, because getString turns a JSON array into
                            // its JSON string, so JsonUtils can parse it. The anonymous TypeToken
                            // subclass keeps the generic element type that a plain List.class
                            // would lose.
                            String pageInfo = data.getString("list");
                            List<InformDetailGroupDto> list = JsonUtils.parseJsonToList(pageInfo, new TypeToken<List<InformDetailGroupDto>>() {
                            }.getType());
                            detailView.showList(list);
                        } else {
                            detailView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing "data", "list" or "msg" key ends here; the stack trace is
                        // printed and the view is told nothing.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String message) {
                detailView.hideProgress();
                // The message from the callback is not shown; only the connectivity check chooses
                // which fixed text the user sees.
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void readMsg(String msgIds) {
        detailView.showProgress();
        detailModel.readMsg(msgIds, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                detailView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        // Only a failing code reaches the view; a successful read ends quietly
                        // after hideProgress.
                        if (!Constans.CODE.equals(code)) {
                            detailView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getInformRead(int msgId, String receiveType) {
        // No showProgress is called here, and so neither callback calls hideProgress; keep the two
        // paired if either is added.
        detailModel.getInformRead(msgId, receiveType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The empty string carries no text; the call itself is what tells the
                            // view the read was recorded.
                            detailView.showInfo("");
                        } else {
                            String msg = object.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
