/*
 * Drives a booking confirmation screen: it fetches the order and the user's account, obtains
 * payment parameters, pays from personal or company balance, and sets a payment password. Every
 * method follows the same shape: showProgress, one model call, then a callback whose first act is
 * hideProgress. After that, a reply whose "code" equals Constans.CODE becomes a specific view
 * call, and any other code forwards "msg" to showErrorMsg. Unlike the other presenters alongside
 * it, a reply lacking "code" produces no message here. Transport failures pick Constans.ERROR_MSG
 * or Constans.NET_ERROR from NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.OrderInfoDto;
import com.evterix.epark.bean.UserAccountInfoDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookConfirmPersonContract;
import com.evterix.epark.mvp.models.BookConfirmPersonModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BookConfirmPersonPresenter implements BookConfirmPersonContract.BookConfirmPersonPresenter {
    /**
     * The view is held for the presenter's lifetime and never cleared here, so a reply arriving
     * after the screen is gone still calls into it.
     */
    private BookConfirmPersonContract.BookConfirmPersonView bookConfirmPersonView;
    private BookConfirmPersonModel bookConfirmPersonModel;

    public BookConfirmPersonPresenter(BookConfirmPersonContract.BookConfirmPersonView bookConfirmPersonView) {
        this.bookConfirmPersonView = bookConfirmPersonView;
        bookConfirmPersonModel = new BookConfirmPersonModel();
    }

    @Override
    public void getOrderInfo(int orderId) {
        bookConfirmPersonView.showProgress();
        bookConfirmPersonModel.getOrderInfo(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bookConfirmPersonView.hideProgress();
                // Without a "code" key, the callback ends after hiding progress and shows no
                // message, the same as every callback in this class.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            OrderInfoDto dto = JsonUtils.parseJsonToBean(object.getString("data"), OrderInfoDto.class);
                            bookConfirmPersonView.showOrderInfo(dto);
                        } else {
                            bookConfirmPersonView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A parse failure of "code", "data" or "msg" is only printed, leaving the
                        // view with no result and no error.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                bookConfirmPersonView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookConfirmPersonView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookConfirmPersonView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Repeats getOrderInfo's request and parsing, with the same model call and the same DTO; only
     * the receiving view method differs, showOrderFinish instead of showOrderInfo.
     */
    public void getOrder(int orderId) {
        bookConfirmPersonView.showProgress();
        bookConfirmPersonModel.getOrderInfo(orderId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bookConfirmPersonView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            OrderInfoDto dto = JsonUtils.parseJsonToBean(object.getString("data"), OrderInfoDto.class);
                            bookConfirmPersonView.showOrderFinish(dto);
                        } else {
                            bookConfirmPersonView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                bookConfirmPersonView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookConfirmPersonView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookConfirmPersonView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getUserAccountInfo() {
        bookConfirmPersonView.showProgress();
        bookConfirmPersonModel.getUserAccountInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bookConfirmPersonView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            UserAccountInfoDto dto = JsonUtils.parseJsonToBean(object.getString("data"), UserAccountInfoDto.class);
                            bookConfirmPersonView.showUserAccountInfo(dto);
                        } else {
                            bookConfirmPersonView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                bookConfirmPersonView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookConfirmPersonView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookConfirmPersonView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void getPayParam(int orderId, final String payType) {
        bookConfirmPersonView.showProgress();
        bookConfirmPersonModel.getPayParam(orderId, payType, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bookConfirmPersonView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The branch uses the caller's payType, not a field of the reply. For
                            // payType "11", "data" is parsed as a WXDto object for showWX. For any
                            // other value, for example "12", "data" is passed as a raw string to
                            // showAli, so an unexpected type still lands on the showAli path.
                            if ("11".equals(payType)) {
                                WXDto dto = JsonUtils.parseJsonToBean(object.getString("data"), WXDto.class);
                                bookConfirmPersonView.showWX(dto);
                            } else {
                                String data = object.getString("data");
                                bookConfirmPersonView.showAli(data);
                            }
                        } else {
                            bookConfirmPersonView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                // As in the other callbacks, the error text is ignored and connectivity alone
                // decides which constant message is shown.
                bookConfirmPersonView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookConfirmPersonView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookConfirmPersonView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void payWithCompanyBalance(String value) {
        bookConfirmPersonView.showProgress();
        bookConfirmPersonModel.payWithCompanyBalance(value, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bookConfirmPersonView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            bookConfirmPersonView.showPayPersonInfo("支付成功");
                        } else {
                            bookConfirmPersonView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                bookConfirmPersonView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookConfirmPersonView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookConfirmPersonView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void payWithBalance(String value) {
        bookConfirmPersonView.showProgress();
        bookConfirmPersonModel.payWithBalance(value, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bookConfirmPersonView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            bookConfirmPersonView.showPayPersonInfo("支付成功");
                        } else {
                            bookConfirmPersonView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                bookConfirmPersonView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookConfirmPersonView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookConfirmPersonView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void setPayPassword(String password) {
        bookConfirmPersonView.showProgress();
        bookConfirmPersonModel.setPayPassword(password, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                bookConfirmPersonView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success is signalled with an empty string; showSetPwdInfo receives
                            // no server text, so the call itself is the signal.
                            bookConfirmPersonView.showSetPwdInfo("");
                        } else {
                            bookConfirmPersonView.showErrorMsg(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                bookConfirmPersonView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookConfirmPersonView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookConfirmPersonView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
