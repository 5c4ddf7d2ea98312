/*
 * Backs the register, login, SMS-code and password-reset flows through one view and one model
 * created in the constructor. Each method shows progress, forwards its argument to the matching
 * model call, and hides progress as the first step of both callbacks. Success means code equals
 * Constans.CODE, and the view then receives a parsed UserDto for register and login, the server
 * msg for SMS and reset, or an empty string for the name check. Transport failures pick
 * Constans.ERROR_MSG or Constans.NET_ERROR by current connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.RegisterContract;
import com.evterix.epark.mvp.models.RegisterModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter implements RegisterContract.RegisterPresenter{
    /**
     * Held for the presenter's lifetime; every callback calls into it once its request ends.
     */
    private RegisterContract.RegisterView registerView;
    private RegisterModel registerModel;

    public RegisterPresenter(RegisterContract.RegisterView view) {
        this.registerView = view;
        this.registerModel = new RegisterModel();
    }

    @Override
    public void getRegister(String params) {
        registerView.showProgress();
        registerModel.getRegister(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                registerView.hideProgress();
                // This method has no else branch for a body without code, so such a response only
                // hides progress.
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        // msg is read before the code check. A body without msg throws even when
                        // the code matches, and no UserDto is delivered.
                        String msg = object.getString("msg");
                        if (Constans.CODE.equals(code)){
                            UserDto dto = JsonUtils.parseJsonToBean(object.getString("data"), UserDto.class);
                            registerView.showLoginSuccess(dto);
                        } else {
                            registerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                registerView.hideProgress();
                // isConnection is checked when the callback runs, so the message reflects
                // connectivity at failure time, not when the request started.
                if(NetWorkManager.isConnection()){
                    registerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    registerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getSms(String phone) {
        registerView.showProgress();
        registerModel.getSms(phone, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The log runs before hideProgress and records the raw body with a success suffix.
                LogUtil.logI(object.toString()+"success");
                registerView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        String msg = object.getString("msg");
                        if (Constans.CODE.equals(code)){
                            registerView.showMsgInfo(msg);
                        }else {
                            registerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    registerView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                registerView.hideProgress();
                if (NetWorkManager.isConnection()){
                    registerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    registerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getLogin(String params) {
        registerView.showProgress();
        registerModel.getLogin(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                registerView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            UserDto dto = JsonUtils.parseJsonToBean(object.getString("data"), UserDto.class);
                            registerView.showLoginSuccess(dto);
                        } else if(!code.equals("401.4")){
                            String msg = object.getString("msg");
                            registerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The exception text is also logged, which is the only trace of a parse
                        // failure on login.
                        LogUtil.logI(e.getMessage());
                    }
                }else {
                    registerView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                registerView.hideProgress();
                if (NetWorkManager.isConnection()){
                    registerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    registerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void validateSms(String params) {
        registerView.showProgress();
        registerModel.validateSms(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                registerView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        // msg is needed on both paths, so it is read once before the branch.
                        String msg = object.getString("msg");
                        if(Constans.CODE.equals(code)){
                            registerView.showInfo(msg);
                        } else {
                            registerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    registerView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                registerView.hideProgress();
                if (NetWorkManager.isConnection()){
                    registerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    registerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void forgetPassword(String params) {
        registerView.showProgress();
        registerModel.forgetPassword(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                registerView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        String msg = object.getString("msg");
                        if (Constans.CODE.equals(code)){
                            registerView.showInfo(msg);
                        } else {
                            registerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    registerView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                registerView.hideProgress();
                if (NetWorkManager.isConnection()){
                    registerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    registerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void checkRegister(String userName) {
        registerView.showProgress();
        registerModel.checkRegister(userName, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                registerView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        // msg is read before the branch here too, so it must be present for
                        // showRegisterCheck to run.
                        String msg = object.getString("msg");
                        if (Constans.CODE.equals(code)){
                            registerView.showRegisterCheck("");
                        } else {
                            registerView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    registerView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                registerView.hideProgress();
                if (NetWorkManager.isConnection()){
                    registerView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    registerView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
