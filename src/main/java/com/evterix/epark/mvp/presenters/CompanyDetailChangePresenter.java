/*
 * Serves a company-details form with three independent CompanyDetailChangeModel requests: loading
 * current details, uploading one multipart file part, and saving edited details. Each method shows
 * the progress indicator first and hides it at the top of both callbacks. Each reply's code field
 * is compared with Constans.CODE. On acceptance, loading shows a parsed CompanyDetailDto, upload
 * passes the data string to showImgUrl, and saving shows a fixed literal message; rejected replies
 * show the server's msg. Failures are split by connection state into Constans.ERROR_MSG or
 * Constans.NET_ERROR.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyDetailChangeContract;
import com.evterix.epark.mvp.models.CompanyDetailChangeModel;
import com.evterix.epark.utils.JsonUtils;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDetailChangePresenter implements CompanyDetailChangeContract.CompanyDetailChangePresenter {
    private CompanyDetailChangeContract.CompanyDetailChangeView detailChangeView;
    /**
     * One model instance, created in the constructor, serves all three requests.
     */
    private CompanyDetailChangeModel detailChangeModel;

    public CompanyDetailChangePresenter(CompanyDetailChangeContract.CompanyDetailChangeView detailChangeView) {
        this.detailChangeView = detailChangeView;
        detailChangeModel = new CompanyDetailChangeModel();
    }

    @Override
    public void getCompanyInfo(String s) {
        detailChangeView.showProgress();
        // s goes to the model unchanged.
        detailChangeModel.getCompanyInfo(s, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailChangeView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // data is parsed as a single object into CompanyDetailDto and handed
                            // to showDetail.
                            CompanyDetailDto dto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), CompanyDetailDto.class);
                            detailChangeView.showDetail(dto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailChangeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply with no code key gets the fixed literal message.
                    detailChangeView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                detailChangeView.hideProgress();
                // Uses Constans.ERROR_MSG when NetWorkManager.isConnection() returns true and
                // Constans.NET_ERROR otherwise.
                if (NetWorkManager.isConnection()) {
                    detailChangeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailChangeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void upload(MultipartBody.Part body) {
        detailChangeView.showProgress();
        detailChangeModel.upload(body, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailChangeView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // On acceptance, data is read as plain text with no parsing and passed
                            // straight to the view.
                            String imgUrl = jsonObject.getString("data");
                            detailChangeView.showImgUrl(imgUrl);
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailChangeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                detailChangeView.hideProgress();
                // Same connection-based choice of failure message as in getCompanyInfo.
                if (NetWorkManager.isConnection()) {
                    detailChangeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailChangeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void updateCompanyInfo(String info) {
        detailChangeView.showProgress();
        detailChangeModel.updateCompanyInfo(info, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailChangeView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // An accepted save shows a fixed literal message instead of the
                            // server's msg.
                            detailChangeView.showInfo("保存成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailChangeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                detailChangeView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    // Same connection-based choice of failure message as the other two requests.
                    detailChangeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailChangeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
