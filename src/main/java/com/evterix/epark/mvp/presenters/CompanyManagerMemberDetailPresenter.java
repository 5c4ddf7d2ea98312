/*
 * Drives the member detail screen with four actions: load details, delete, activate, and change
 * admin status. Each action shows a progress indicator, passes the member id to a model the
 * presenter builds itself, and reports the JSON reply back to the view. The admin action also
 * passes a flag and a group id. Every reply goes through the same ladder. A reply with no "code"
 * gives a fixed literal error, a code equal to Constans.CODE takes the success path, and any other
 * code shows the server's "msg". Transport failures are split by NetWorkManager.isConnection():
 * true shows Constans.ERROR_MSG and false shows Constans.NET_ERROR.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MemberDetailDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberDetailContract;
import com.evterix.epark.mvp.models.CompanyManagerMemberDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerMemberDetailPresenter implements CompanyManagerMemberDetailContract.CompanyManagerMemberDetailPresenter {
    /**
     * Supplied by the caller and never replaced; every callback writes to it directly, so it must
     * not be null when a reply arrives.
     */
    private CompanyManagerMemberDetailContract.CompanyManagerMemberDetailView detailView;
    private CompanyManagerMemberDetailModel detailModel;

    /**
     * Stores the view and builds a fresh model; no request is sent until one of the action methods
     * is called.
     */
    public CompanyManagerMemberDetailPresenter(CompanyManagerMemberDetailContract.CompanyManagerMemberDetailView detailView) {
        this.detailView = detailView;
        detailModel = new CompanyManagerMemberDetailModel();
    }

    /**
     * Loads one member: on success the "data" value is read as a string and parsed into a
     * MemberDetailDto, which is handed to showDetail.
     */
    @Override
    public void getMemberInfo(String id) {
        detailView.showProgress();
        detailModel.getMemberInfo(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                // Progress is hidden before the reply is inspected, so it clears on every outcome,
                // including replies that fail to parse.
                detailView.hideProgress();
                // A reply without "code" is treated as a network-level problem and gets a fixed
                // literal message instead of server text.
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            MemberDetailDto detailDto = JsonUtils.parseJsonToBean(content.getString("data"), MemberDetailDto.class);
                            detailView.showDetail(detailDto);
                        } else {
                            // Non-success codes show the server's own "msg"; if that key is
                            // absent, getString throws and the catch below reports
                            // Constans.ERROR_MSG instead.
                            String msg = content.getString("msg");
                            detailView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        detailView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else {
                    detailView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                detailView.hideProgress();
                // isConnection() decides which of the two generic messages is shown for a
                // transport failure.
                if (NetWorkManager.isConnection()){
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    /**
     * Removes the member; success shows a fixed confirmation through showInfo, and nothing is read
     * from the reply's data.
     */
    @Override
    public void deleteMember(String id) {
        detailView.showProgress();
        detailModel.deleteMember(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                detailView.hideProgress();
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            detailView.showInfo("操作成功");
                        } else {
                            String msg = content.getString("msg");
                            detailView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    detailView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    /**
     * Same flow as deleteMember, but against the model's activation call, ending in the same
     * showInfo confirmation.
     */
    @Override
    public void activationMember(String id) {
        detailView.showProgress();
        detailModel.activationMember(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                detailView.hideProgress();
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            detailView.showInfo("操作成功");
                        } else {
                            String msg = content.getString("msg");
                            detailView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    detailView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }

    /**
     * Passes the flag b, the member id and groupId through unchanged; success is reported through
     * showUpAdmin rather than showInfo.
     */
    @Override
    public void setUpAdmin(boolean b, String id, String groupId) {
        detailView.showProgress();
        detailModel.setUpAdmin(b, id, groupId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                detailView.hideProgress();
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            detailView.showUpAdmin("操作成功");
                        } else {
                            String msg = content.getString("msg");
                            detailView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    detailView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }
}
