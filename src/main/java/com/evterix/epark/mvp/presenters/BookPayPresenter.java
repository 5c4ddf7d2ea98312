/*
 * Drives a booking-and-payment screen: each public method asks BookPayModel for one request and
 * turns the JSONObject reply into view calls. Every success callback first checks for a "code" key
 * and compares it with Constans.CODE. On a match it hands "data" to the view in the shape that
 * view method expects, and most methods otherwise pass the server's "msg" to showErrorMsg. Every
 * failure callback ignores its error text and picks Constans.ERROR_MSG or Constans.NET_ERROR from
 * NetWorkManager.isConnection(). The presenter keeps no request state, so nothing stops calls from
 * overlapping.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookPayContract;
import com.evterix.epark.mvp.models.BookPayModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookPayPresenter implements BookPayContract.BookPayPresenter {

    /**
     * Created by the constructor and owned here; every request this presenter makes goes through
     * this one model.
     */
    private BookPayModel bookPayModel;
    /**
     * Receives every result; it is set once in the constructor and never cleared by this class.
     */
    private BookPayContract.BookPayView bookPayView;

    public BookPayPresenter(BookPayContract.BookPayView bookPayView) {
        this.bookPayView = bookPayView;
        this.bookPayModel = new BookPayModel();
    }

    @Override
    public void preBooking(String con) {
        bookPayView.showProgress();
        // The progress shown above is hidden first in both callbacks, so every outcome leaves it
        // off, including a reply with no "code" key.
        bookPayModel.preBooking(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookPayView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        // org.json getString throws JSONException when a key is absent, so a
                        // matching code without "data", or another code without "msg", ends in the
                        // catch below with no message to the view.
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            BookConfirmDto bookConfirmDto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), BookConfirmDto.class);
                            bookPayView.showBookInfo(bookConfirmDto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            bookPayView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    bookPayView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookPayView.hideProgress();
                // errorString is not read; the message depends only on whether NetWorkManager
                // reports a connection, so being offline gives Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    bookPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getBookCreate(String con) {
        bookPayView.showProgress();
        bookPayModel.getBookCreate(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookPayView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // The raw "data" string is passed on unparsed, together with a fixed
                            // success caption.
                            bookPayView.showBookSuccess(data, "预订成功");
                        } else {
                            bookPayView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    bookPayView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookPayView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMeetingSubject() {
        // Unlike the other requests here, this one shows no progress, so neither callback hides
        // it.
        bookPayModel.getMeetingSubject(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // A reply whose code differs from Constans.CODE ends here with no view
                        // call; "msg" is not shown.
                        if (Constans.CODE.equals(code)) {
                            // "data" must be an object holding both "checkSubject" and
                            // "dictionaryResult"; the latter is a JSON array string parsed into
                            // CheckedAddress items through a Gson TypeToken, which keeps the List
                            // element type at runtime.
                            JSONObject data = jsonObject.getJSONObject("data");
                            String checkSubject = data.getString("checkSubject");
                            String s = data.getString("dictionaryResult");
                            List<CheckedAddress> beanList = JsonUtils.parseJsonToList(s, new TypeToken<List<CheckedAddress>>() {
                            }.getType());
                            bookPayView.showTheme(checkSubject, beanList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    bookPayView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                if (NetWorkManager.isConnection()) {
                    bookPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getPayParam(int orderId, String payMode) {
        bookPayView.showProgress();
        bookPayModel.getPayParam(orderId, payMode, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookPayView.hideProgress();
                // A reply with no "code" key only hides progress here; no error text is shown.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The branch uses the payMode argument, not a field of the reply: "11"
                            // parses "data" into a WXDto for showWX, and any other mode hands the
                            // raw "data" string to showAli.
                            if ("11".equals(payMode)) {
                                WXDto wxdto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), WXDto.class);
                                bookPayView.showWX(wxdto);
                            } else {
                                String data = jsonObject.getString("data");
                                bookPayView.showAli(data);
                            }
                        } else {
                            bookPayView.showErrorMsg(jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookPayView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void payWithBalance(String con) {
        bookPayView.showProgress();
        bookPayModel.payWithBalance(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookPayView.hideProgress();
                // As in getPayParam, a reply without "code" shows nothing after progress is
                // hidden.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success reads nothing from the reply; the view only receives a fixed
                            // message.
                            bookPayView.showPayPersonInfo("支付成功");
                        } else {
                            bookPayView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookPayView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookPayView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookPayView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
