/*
 * Fetches one company member application and submits its acceptance, reporting both to a detail
 * view. applyDetail parses the whole data value into a CompanyMemberApplyDto for showDetail.
 * applyDetailAccept only checks the code and shows a fixed success text through showInfo. In both,
 * every callback hides progress first, a non-success code shows the server msg, and a failed
 * request picks between two error constants.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CompanyMemberApplyDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyMemberApplyDetailContract;
import com.evterix.epark.mvp.models.CompanyMemberApplyDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyMemberApplyDetailPresenter implements CompanyMemberApplyDetailContract.CompanyMemberApplyDetailPresenter {


    /**
     * View that receives progress, the parsed detail, info text and error messages.
     */
    private CompanyMemberApplyDetailContract.CompanyMemberApplyDetailView detailView;
    private CompanyMemberApplyDetailModel detailModel;

    public CompanyMemberApplyDetailPresenter(CompanyMemberApplyDetailContract.CompanyMemberApplyDetailView detailView) {
        this.detailView = detailView;
        detailModel = new CompanyMemberApplyDetailModel();
    }


    @Override
    public void applyDetail(String applyId) {
        // The progress shown here is cleared by hideProgress at the start of either callback.
        detailView.showProgress();
        detailModel.applyDetail(applyId, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                detailView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功

                            CompanyMemberApplyDto dto = JsonUtils.parseJsonToBean(response.getString("data"), CompanyMemberApplyDto.class);
                            // The dto comes from reading data as a string and parsing it with
                            // JsonUtils.parseJsonToBean; a missing data key throws before
                            // showDetail is reached.
                            detailView.showDetail(dto);
                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed here; the view is not told, and progress
                        // is already hidden.
                        e.printStackTrace();
                    }
                } else {
                    //网络错误
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                detailView.hideProgress();
                // isConnection() returning true selects Constans.ERROR_MSG; false selects
                // Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void applyDetailAccept(String applyId, String userId) {
        detailView.showProgress();
        // applyId and userId go to the model in that order; on success no payload is read, only
        // the code.
        detailModel.applyDetailAccept(applyId, userId, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                detailView.hideProgress();
                // Without a code key the reply gets the fixed literal error text, as in
                // applyDetail.
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功

                            detailView.showInfo("操作成功");

                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //网络错误
                    detailView.showErrorMsg("网络错误");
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

}
