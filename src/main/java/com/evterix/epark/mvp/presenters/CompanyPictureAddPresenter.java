/*
 * Uploads a batch of multipart file parts and returns the resulting image strings to the view.
 * batFileUploadJson shows progress and passes the parts to CompanyPictureAddModel. On a success
 * code it parses data into a List<String> for showImgUrl; other codes show the server msg. A
 * failed request picks between two error constants by connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyPictureAddContract;
import com.evterix.epark.mvp.models.CompanyPictureAddModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyPictureAddPresenter implements CompanyPictureAddContract.CompanyPictureAddPresenter {

    /**
     * View that shows progress, the returned image list and error messages.
     */
    private CompanyPictureAddContract.CompanyPictureAddView addView;
    private CompanyPictureAddModel addModel;


    public CompanyPictureAddPresenter(CompanyPictureAddContract.CompanyPictureAddView addView) {
        this.addView = addView;
        addModel = new CompanyPictureAddModel();
    }

    @Override
    public void batFileUploadJson(List<MultipartBody.Part> partList) {
        addView.showProgress();
        // partList is handed to the model as given; an empty list is not checked here.
        addModel.batFileUploadJson(partList, new EPCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                addView.hideProgress();
                // A missing code gives the fixed literal error text, not a server msg.
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            //成功
                            List<String> imgList = JsonUtils.parseJsonToList(response.getString("data")
                                    , new TypeToken<List<String>>() {
                                    }.getType());
                            // Each element of data is taken as a string, in the order the server
                            // sent it, through a TypeToken for List<String>.
                            addView.showImgUrl(imgList);
                        } else {
                            //code错误
                            String msg = response.getString("msg");
                            addView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Printed, and a general error message is shown; progress is already hidden.
                        e.printStackTrace();
                        addView.showErrorMsg(Constans.ERROR_MSG);
                    }
                } else {
                    //网络错误
                    addView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String message) {
                addView.hideProgress();
                // isConnection() returning true gives Constans.ERROR_MSG; false gives
                // Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    addView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    addView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
