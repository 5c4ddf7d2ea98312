/*
 * Binds a card by code in two requests for an NfcBindView, both routed through one NfcBindModel.
 * scanToBindCard sends the code and shows the string in the reply's "data". checkBindResult sends
 * a code and reads a nested status. Both compare the reply's "code" with Constans.CODE and show
 * the server's "msg" on any other value. On transport failure both hide progress and show a
 * Constans message chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.NfcBindContract;
import com.evterix.epark.mvp.models.NfcBindModel;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcBindPresenter implements NfcBindContract.NfcBindPresenter {
    private NfcBindContract.NfcBindView bindView;
    private NfcBindModel bindModel;

    public NfcBindPresenter(NfcBindContract.NfcBindView bindView) {
        this.bindView = bindView;
        bindModel = new NfcBindModel();
    }

    @Override
    public void scanToBindCard(String code) {
        bindModel.scanToBindCard(code, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    // This local shadows the method's code parameter, so from here on code means
                    // the reply's "code" field, not the scanned value.
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The "data" value is shown as-is through showInfo; getString also
                            // converts a non-string value to its string form.
                            String code2Scan = jsonObject.getString("data");
                            bindView.showInfo(code2Scan);
                        } else {
                            String msg = jsonObject.getString("msg");
                            bindView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFaild(String errMsg) {
                bindView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bindView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bindView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void checkBindResult(String code) {
        bindModel.checkBindResult(code, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Here "data" must be a JSON object holding "status" and "msg"; if
                            // either key is missing, a JSONException is printed and the view gets
                            // no call.
                            JSONObject object = jsonObject.getJSONObject("data");
                            String status = object.getString("status");
                            String msg = object.getString("msg");
                            // Only the exact strings SUCCESS and FAIL reach the view; any other
                            // status, for example "PENDING", produces no view call.
                            if ("SUCCESS".equals(status)) {
                                bindView.showCheckResult(msg);
                            } else if ("FAIL".equals(status)) {
                                bindView.showCheckResultFail(msg);
                            }
                        } else {
                            String msg = jsonObject.getString("msg");
                            bindView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFaild(String errMsg) {
                bindView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bindView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bindView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
