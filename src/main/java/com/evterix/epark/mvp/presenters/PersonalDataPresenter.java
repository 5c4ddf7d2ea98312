/*
 * Sends profile changes for the personal-data view. These are a multipart file upload, whose
 * returned data string is passed to showImage, and a user-info update given as one prepared
 * parameter string. Each call shows progress, delegates to the model built in the constructor, and
 * hides progress first in both callback paths. A code equal to Constans.CODE counts as success,
 * and other codes show the server msg. A response lacking the code field ends after hideProgress
 * with no message.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PersonalDataContract;
import com.evterix.epark.mvp.models.PersonalDataModel;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataPresenter implements PersonalDataContract.PersonalDataPresenter {
    private PersonalDataContract.PersonalDataView personalDataView;
    private PersonalDataModel personalDataModel;

    public PersonalDataPresenter(PersonalDataContract.PersonalDataView personalDataView) {
        this.personalDataView = personalDataView;
        personalDataModel = new PersonalDataModel();
    }

    @Override
    public void uploadFile(MultipartBody.Part file) {
        personalDataView.showProgress();
        personalDataModel.uploadFile(file, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                personalDataView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            // data is read before any view call. If it is missing, the
                            // JSONException skips both showInfo and showImage rather than showing
                            // the text alone.
                            String data = object.getString("data");
                            personalDataView.showInfo("修改成功");
                            personalDataView.showImage(data);
                        } else {
                            String msg = object.getString("msg");
                            personalDataView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(String error) {
                personalDataView.hideProgress();
                // Connectivity decides the text: connected gives Constans.ERROR_MSG, offline gives
                // Constans.NET_ERROR.
                if (NetWorkManager.isConnection()){
                    personalDataView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    personalDataView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void updateUserInfo(String param) {
        personalDataView.showProgress();
        personalDataModel.updateUserInfo(param,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                personalDataView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        if(Constans.CODE.equals(code)){
                            personalDataView.showInfo("修改成功");
                        } else {
                            String msg = object.getString("msg");
                            personalDataView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                personalDataView.hideProgress();
                if (NetWorkManager.isConnection()){
                    personalDataView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    personalDataView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
