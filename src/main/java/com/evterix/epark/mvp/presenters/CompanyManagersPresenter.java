/*
 * Loads community manager lists for three kinds of request and hands the results to a view. Each
 * public method shows progress, asks the CompanyManagersModel for JSON, and reacts in an
 * EPCallBack. In onSuccess it hides progress, then either parses data.flag and
 * data.communityMangerList for showList or passes the server msg to showErrorMsg. In onFaild it
 * hides progress and picks between two fixed error texts. The three methods differ only in the
 * model call and its arguments, so a change to response handling has to be repeated in all three
 * callbacks.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CommunityManagerDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagersContract;
import com.evterix.epark.mvp.models.CompanyManagersModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagersPresenter implements CompanyManagersContract.CompanyManagersPresenter {


    /**
     * Target of every progress, list and error call; supplied by the caller and kept for the
     * presenter's lifetime.
     */
    private CompanyManagersContract.CompanyManagersView companyManagersView;
    /**
     * Built here in the constructor, so each presenter sends its requests through its own model
     * instance.
     */
    private CompanyManagersModel managersModel;


    public CompanyManagersPresenter(CompanyManagersContract.CompanyManagersView companyManagersView) {
        this.companyManagersView = companyManagersView;
        managersModel = new CompanyManagersModel();
    }


    @Override
    public void getCommunityManger() {
        // Progress is shown before the request, and both callbacks hide it as their first step, so
        // every outcome clears it, including a parse failure.
        companyManagersView.showProgress();
        managersModel.getCommunityManger(new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                companyManagersView.hideProgress();
                // A reply without a code key is treated as a transport-level problem and gets the
                // fixed literal message rather than a server msg.
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        // Constans.CODE is the receiver of equals, so any other code string, or a
                        // different form of the same value, falls to the else branch and shows the
                        // server's msg.
                        if (Constans.CODE.equals(code)) {
                            //成功

                            JSONObject jsonObject = response.getJSONObject("data");
                            // getBoolean throws JSONException if data lacks flag or it cannot be
                            // read as a boolean, which skips showList; otherwise flag goes to the
                            // view unchanged alongside the list.
                            boolean flag = jsonObject.getBoolean("flag");
                            // The anonymous TypeToken subclass keeps the element type
                            // CommunityManagerDto, which erasure would otherwise drop, so the
                            // parser can build typed objects from the communityMangerList text.
                            List<CommunityManagerDto> list = JsonUtils.parseJsonToList(jsonObject.getString("communityMangerList")
                                    , new TypeToken<List<CommunityManagerDto>>() {
                                    }.getType());
                            companyManagersView.showList(flag, list);

                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            companyManagersView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing key or wrong type anywhere above lands here; the trace is
                        // printed, the view gets no further call, and progress is already hidden.
                        e.printStackTrace();
                    }
                } else {
                    //网络错误
                    companyManagersView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String message) {
                companyManagersView.hideProgress();
                // The failure text depends on NetWorkManager.isConnection(): true gives the
                // general Constans.ERROR_MSG, false gives Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    companyManagersView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    companyManagersView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getOrderCommunityManger(String orderId) {
        companyManagersView.showProgress();
        // Same flow as getCommunityManger but scoped by orderId, which is forwarded to the model
        // untouched; the reply must carry the same data.flag and data.communityMangerList shape.
        managersModel.getOrderCommunityManger(orderId, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                companyManagersView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功

                            JSONObject jsonObject = response.getJSONObject("data");
                            boolean flag = jsonObject.getBoolean("flag");
                            List<CommunityManagerDto> list = JsonUtils.parseJsonToList(jsonObject.getString("communityMangerList")
                                    , new TypeToken<List<CommunityManagerDto>>() {
                                    }.getType());
                            companyManagersView.showList(flag, list);

                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            companyManagersView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //网络错误
                    companyManagersView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String message) {
                companyManagersView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    companyManagersView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    companyManagersView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getCommunityMangerSpaceId(String spaceId, String communityId) {
        companyManagersView.showProgress();
        // Passes spaceId and communityId to the model in that order; the response is parsed
        // exactly like the other two requests.
        managersModel.getCommunityMangerSpaceId(spaceId, communityId, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                companyManagersView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功

                            JSONObject jsonObject = response.getJSONObject("data");
                            boolean flag = jsonObject.getBoolean("flag");
                            List<CommunityManagerDto> list = JsonUtils.parseJsonToList(jsonObject.getString("communityMangerList")
                                    , new TypeToken<List<CommunityManagerDto>>() {
                                    }.getType());
                            companyManagersView.showList(flag, list);
                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            companyManagersView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //网络错误
                    companyManagersView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String message) {
                companyManagersView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    companyManagersView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    companyManagersView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
