/*
 * Loads the message-center summary and marks a message as read, through an InformKotlinModel
 * created in the constructor. msgCenter splits the reply's "data" object into "tops",
 * "msgTypeNums" and "unReadNums". It parses the first two into typed lists and hands all three to
 * showList in a single call. Neither request calls showProgress, yet both failure callbacks call
 * hideProgress while the success callbacks don't. A non-success code shows the server "msg", and a
 * transport failure shows Constans.ERROR_MSG or Constans.NET_ERROR depending on connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MsgTypeNumsDto;
import com.evterix.epark.bean.TopsDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InformKotlinContract;
import com.evterix.epark.mvp.models.InformKotlinModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformKotlinPresenter implements InformKotlinContract.InformKotlinPresenter {
    private InformKotlinContract.InformKotlinView kotlinView;
    private InformKotlinModel kotlinModel;

    public InformKotlinPresenter(InformKotlinContract.InformKotlinView kotlinView) {
        this.kotlinView = kotlinView;
        kotlinModel = new InformKotlinModel();
    }

    @Override
    public void msgCenter() {
        kotlinModel.msgCenter(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // A reply lacking "code" is ignored, so the view gets no callback at all.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = object.getJSONObject("data");
                            // All three keys are required: if any is missing, getString throws and
                            // nothing is shown. unReadNums stays a string and is passed on
                            // unparsed.
                            String tops = data.getString("tops");
                            String msgTypeNums = data.getString("msgTypeNums");
                            String unReadNums = data.getString("unReadNums");
                            // Each list is parsed from its JSON text with a TypeToken, so Gson
                            // knows the element type, and the two parses are independent.
                            List<TopsDto> topsList = JsonUtils.parseJsonToList(tops, new TypeToken<List<TopsDto>>() {
                            }.getType());
                            List<MsgTypeNumsDto> msgTypeNumList = JsonUtils.parseJsonToList(msgTypeNums, new TypeToken<List<MsgTypeNumsDto>>() {
                            }.getType());
                            // The argument order is the unread count, the tops list, then the
                            // per-type count list.
                            kotlinView.showList(unReadNums, topsList,msgTypeNumList);
                        } else {
                            kotlinView.showErrorMsg(object.getString("msg"));
                        }


                    } catch (JSONException e) {
                        // A JSON error only prints a stack trace, and the view is left as it was.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String message) {
                kotlinView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    kotlinView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    kotlinView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void readMsg(String msgId) {
        // msgId is passed as a string; on success showReadResult carries no data, so the view must
        // refresh itself.
        kotlinModel.readMsg(msgId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            kotlinView.showReadResult();
                        } else {
                            kotlinView.showErrorMsg(object.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String message) {
                // hideProgress is called here even though readMsg never calls showProgress.
                kotlinView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    kotlinView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    kotlinView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
