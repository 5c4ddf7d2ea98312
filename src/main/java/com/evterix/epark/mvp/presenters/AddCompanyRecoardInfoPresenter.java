/*
 * Loads one record's details, sends getAdjustPassData, uploads image parts and submits new record
 * data, all through AddCompanyRecoardInfoModel. Each method shows progress, calls the matching
 * model method, then hides progress in both callbacks before checking the reply's code against
 * Constans.CODE. On success, data is parsed into a DeliveryRecordListDto or a list of image URLs,
 * or a fixed message is shown. Any other code shows the server's msg. Failed calls show ERROR_MSG
 * when the network is connected and NET_ERROR when it is not.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.DeliveryRecordListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AddCompanyRecoardInfoContract;
import com.evterix.epark.mvp.models.AddCompanyRecoardInfoModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCompanyRecoardInfoPresenter implements AddCompanyRecoardInfoContract.AddCompanyRecoardInfoPresenter {


    /**
     * Set once in the constructor; every callback in this class reports to this view.
     */
    private final AddCompanyRecoardInfoContract.AddCompanyRecoardView recoardView;
    private final AddCompanyRecoardInfoModel recoardInfoModel;

    public AddCompanyRecoardInfoPresenter(AddCompanyRecoardInfoContract.AddCompanyRecoardView recoardView) {
        this.recoardView = recoardView;
        recoardInfoModel = new AddCompanyRecoardInfoModel();
    }

    @Override
    public void getMeterAdjustInfoData(String bodys) {
        recoardView.showProgress();
        recoardInfoModel.getMeterAdjustInfoData(bodys, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                recoardView.hideProgress();
                // Unlike batFileUploadJson, this method has no branch for a reply without code, so
                // such a reply only hides progress and shows nothing.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // Here data is a single object, parsed by class rather than through a
                            // TypeToken, and handed to showDetialsInfo.
                            DeliveryRecordListDto deliveryRecordListDto = JsonUtils.parseJsonToBean(data, DeliveryRecordListDto.class);
                            recoardView.showDetialsInfo(deliveryRecordListDto);
                        } else {
                            recoardView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                recoardView.hideProgress();
                // With a connection present the failure shows ERROR_MSG; without one it shows
                // NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    recoardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    recoardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getAdjustPassData(String bodys, String content) {
        recoardView.showProgress();
        // Both bodys and content are forwarded unchanged. The reply's data is not read, and
        // success only shows a fixed confirmation text.
        recoardInfoModel.getAdjustPassData(bodys, content, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                recoardView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            recoardView.showInfo("确认");
                        } else {
                            recoardView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                recoardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    recoardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    recoardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void batFileUploadJson(List<MultipartBody.Part> part) {
        recoardView.showProgress();
        recoardInfoModel.batFileUploadJson(part, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                recoardView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String urlBean = jsonObject.getString("data");
                            // data is read as a JSON array of strings. The TypeToken keeps the
                            // List<String> element type for Gson, and the resulting list goes to
                            // showImgUrl.
                            List<String> data = JsonUtils.parseJsonToList(urlBean,
                                    new TypeToken<List<String>>() {
                                    }.getType());
                            recoardView.showImgUrl(data);
                        } else {
                            String msg = jsonObject.getString("msg");
                            recoardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    recoardView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                recoardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    recoardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    recoardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void postAddInfoData(String bodys) {
        recoardView.showProgress();
        recoardInfoModel.postAddInfoData(bodys, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                recoardView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success goes to showSuccess rather than showInfo. As in
                            // getMeterAdjustInfoData, a reply without code shows nothing.
                            recoardView.showSuccess("提交成功");
                        } else {
                            recoardView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                recoardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    recoardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    recoardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
