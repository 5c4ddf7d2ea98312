/*
 * Submits a verification code in two ways and reports the results. verify sends the code and, on
 * the success code, calls showInfo with an empty string. LoginFaceVerify shows progress, sends the
 * code, and on success parses data into a UserDto for showLoginFaceSuccess. For other codes, both
 * methods show the server's msg and a fixed text when the reply has no code. On transport failure
 * both show ERROR_MSG or NET_ERROR by connectivity. Only LoginFaceVerify shows progress, but both
 * failure callbacks hide it.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.VerifySuccessContract;
import com.evterix.epark.mvp.models.VerifySuccessModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifySuccessPresenter implements VerifySuccessContract.VerifySuccessPresenter{
    private VerifySuccessContract.VerifySuccessView successView;
    private VerifySuccessModel successModel;


    public VerifySuccessPresenter(VerifySuccessContract.VerifySuccessView successView) {
        this.successView = successView;
        successModel = new VerifySuccessModel();
    }

    @Override
    public void verify(String verifyCode) {
        successModel.verify(verifyCode, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The empty string carries no text; the call itself is what tells the
                            // view that verification succeeded.
                            successView.showInfo("");

                        } else {
                            String msg = event.getString("msg");
                            successView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply without code shows fixed text meaning network error. LoginFaceVerify
                    // shows server-error text in the same case.
                    successView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String event) {
                successView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    successView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    successView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void LoginFaceVerify(String verifyCode) {
        successView.showProgress();
        successModel.LoginFaceVerify(verifyCode, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                // Progress is hidden before any parsing, so it clears even when a JSONException
                // follows.
                successView.hideProgress();
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = event.getString("data");
                            // The data string is parsed as a whole UserDto for the view. If data
                            // is missing, getString throws, the catch prints it, and
                            // showLoginFaceSuccess is skipped.
                            UserDto userDto = JsonUtils.parseJsonToBean(data, UserDto.class);
                            successView.showLoginFaceSuccess(userDto);
                        } else {
                            String msg = event.getString("msg");
                            successView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Fixed text meaning server error, shown when the reply lacks a code field.
                    successView.showErrorMsg("服务器异常");
                }
            }

            @Override
            public void onFaild(String event) {
                successView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    successView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    successView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });

    }
}
