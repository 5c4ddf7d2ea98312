/*
 * Drives a scan-to-pay flow through ScanPayModel. merchant resolves a scanned code to a merchant
 * id and name, merchantOder creates an order returned as a ScanPayDto, and payWithBalance settles
 * a payment from the balance. Each reply is routed by its "code" field against Constans.CODE, and
 * transport failures show a connectivity-based constant. payWithBalance has a third outcome: a
 * "402" reply sends its message to showBalance instead of showErrorMsg. Beyond the view and model
 * references, the class keeps no state between calls.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ScanPayDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ScanPayContract;
import com.evterix.epark.mvp.models.ScanPayModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanPayPresenter implements ScanPayContract.ScanPayPresenter {
    private  ScanPayContract.ScanPayView scanPayView;
    private ScanPayModel scanPayModel;
    public  ScanPayPresenter( ScanPayContract.ScanPayView scanPayView){
        this.scanPayView = scanPayView;
        scanPayModel = new ScanPayModel();
    }
    @Override
    public void merchant(final String code) {

        scanPayModel.merchant(code, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        // This local shadows the method parameter of the same name, so from here
                        // on code means the reply status, not the scanned value.
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" must be an object with readable "id" and "name"; if either is
                            // missing, the exception is caught below and showMerchantInfo is
                            // skipped.
                            JSONObject data = jsonObject.getJSONObject("data");
                            String merchantId = data.getString("id");
                            String merchantName = data.getString("name");
                            scanPayView.showMerchantInfo(merchantId,merchantName);
                        } else {
                            String msg = jsonObject.getString("msg");
                            scanPayView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                if (NetWorkManager.isConnection()) {
                    scanPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    scanPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void merchantOder(String request) {
        // Progress is shown before the order request, and both callbacks hide it before handling
        // the reply.
        scanPayView.showProgress();
        scanPayModel.merchantOder(request, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                scanPayView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" is taken as text and mapped onto ScanPayDto by JsonUtils; a
                            // missing key ends in the catch with no view message.
                            ScanPayDto dto = JsonUtils.parseJsonToBean(jsonObject.getString("data"),ScanPayDto.class);
                            scanPayView.showMerchantOder(dto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            scanPayView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                scanPayView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    scanPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    scanPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void payWithBalance(String request) {
        scanPayView.showProgress();
        scanPayModel.payWithBalance(request, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                scanPayView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success passes an empty string, so the view has to act on the call
                            // itself rather than on its text.
                            scanPayView.showInfo("");
                        } else  if ("402".equals(code)) {
                            String msg = jsonObject.getString("msg");
                            scanPayView.showBalance(msg);
                        }
                        else {
                            String msg = jsonObject.getString("msg");
                            scanPayView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // JSON errors are printed only; no outcome reaches the view.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                scanPayView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    scanPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    scanPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
