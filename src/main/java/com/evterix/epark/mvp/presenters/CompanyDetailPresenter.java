/*
 * Presenter for the company detail screen: it passes requests from the view to a
 * CompanyDetailModel it creates itself and turns each JSONObject reply into view calls. Both
 * requests follow the same order: showProgress, the model call with an EPCallBack, then
 * hideProgress as the first step of either callback, so the indicator is cleared before any result
 * or message appears. A reply whose "code" equals Constans.CODE takes the success branch. Any
 * other code shows the reply's "msg", and a reply without "code" shows a fixed message.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyDetailContract;
import com.evterix.epark.mvp.models.CompanyDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDetailPresenter implements CompanyDetailContract.CompanyDetailPresenter {
    private CompanyDetailContract.CompanyDetailView detailView;
    /**
     * Created in the constructor and never replaced, so every request from this presenter goes
     * through this one model instance.
     */
    private CompanyDetailModel detailModel;

    public CompanyDetailPresenter(CompanyDetailContract.CompanyDetailView detailView) {
        this.detailView = detailView;
        detailModel = new CompanyDetailModel();
    }

    @Override
    public void getCompanyInfo(String companyCode) {
        detailView.showProgress();
        detailModel.getCompanyInfo(companyCode, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailView.hideProgress();
                // A reply with no "code" key never reaches the parsing below; the fixed message is
                // shown instead.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // The value under "data" is read as text and parsed by JsonUtils into
                            // a CompanyDetailDto, so the bean is built from the whole object under
                            // "data".
                            CompanyDetailDto detail = JsonUtils.parseJsonToBean(data, CompanyDetailDto.class);
                            detailView.showDetail(detail);
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing "data" or "msg" key ends up here. Progress is already hidden,
                        // but the view receives neither detail nor message.
                        e.printStackTrace();
                    }

                } else {
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                detailView.hideProgress();
                // faildMsg is not shown. Only NetWorkManager.isConnection() picks the text: true
                // gives Constans.ERROR_MSG, false gives Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void sendShowApply(String companyCode) {
        detailView.showProgress();
        detailModel.sendShowApply(companyCode, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                detailView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // A successful apply request has no payload to read; only the fixed
                            // confirmation text is shown.
                            detailView.showInfo("提交成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String faildMsg) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
