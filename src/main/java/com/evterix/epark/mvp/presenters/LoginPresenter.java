/*
 * Runs the login screen's two requests through LoginModel: a login that yields a UserDto and an
 * SMS request that yields the server's message. Both show progress first and hide it on any reply.
 * A reply with no code key shows a fixed literal message, and a failure shows Constans.ERROR_MSG
 * or NET_ERROR depending on NetWorkManager.isConnection.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.LoginContract;
import com.evterix.epark.mvp.models.LoginModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.LoginPresenter {

    private LoginContract.LoginView loginView;
    private LoginModel loginModel;

    public LoginPresenter(LoginContract.LoginView loginView) {
        this.loginView = loginView;
        this.loginModel = new LoginModel();
    }

    @Override
    public void getLogin(String json) {
        loginView.showProgress();
        loginModel.getLogin(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                loginView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // There are three outcomes: success, the silent 401.4 code, and any other
                        // code, which shows msg. code comes from getString and is not null here,
                        // so the equals call on it below cannot fail with NullPointerException.
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            UserDto userDto = JsonUtils.parseJsonToBean(data, UserDto.class);
                            loginView.showLoginSuccess(userDto);

                        } else if(!code.equals("401.4")) {
                            // code 401.4 shows no message
                            String msg = jsonObject.getString("msg");
                            loginView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing data or msg field is only printed, so the user sees the
                        // progress hidden and no message.
                        e.printStackTrace();
                    }


                } else {
                    loginView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                loginView.hideProgress();
                if(NetWorkManager.isConnection()){
                    loginView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    loginView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getSms(String phone) {
        loginView.showProgress();
        loginModel.getSms(phone, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                loginView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        // msg is read before code is checked, so a reply without msg throws even
                        // when the code means success, and the user then gets no feedback beyond
                        // the hidden progress.
                        String msg= jsonObject.getString("msg");
                        if(Constans.CODE.equals(code)){
                            loginView.showInfo(msg);
                        }else{
                            loginView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    loginView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                loginView.hideProgress();
                // Online but failed gives Constans.ERROR_MSG; no connection gives
                // Constans.NET_ERROR, the same split as in getLogin.
                if(NetWorkManager.isConnection()){
                    loginView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    loginView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }

}
