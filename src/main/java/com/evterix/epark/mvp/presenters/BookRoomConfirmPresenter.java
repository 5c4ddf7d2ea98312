/*
 * Serves a room-booking confirmation screen with three requests. preBooking fetches a
 * BookConfirmDto for showBookInfo, getBookCreate submits the booking and passes the returned
 * "data" string to showBookSuccess, and getMeetingSubject loads a subject and a CheckedAddress
 * list for showTheme. Replies are handled as in BookPayPresenter: "code" is checked against
 * Constans.CODE, and each failure ignores errorString and picks Constans.ERROR_MSG or
 * Constans.NET_ERROR from NetWorkManager.isConnection(). No request state is kept, so overlapping
 * calls are not guarded.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookRoomConfirmContract;
import com.evterix.epark.mvp.models.BookRoomConfirmModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookRoomConfirmPresenter implements BookRoomConfirmContract.BookRoomConfirmPresenter {

    /**
     * Built by the constructor and used for every request this presenter sends.
     */
    private BookRoomConfirmModel bookRoomConfirmModel;
    /**
     * Target of all results and progress calls; set once and never cleared here.
     */
    private BookRoomConfirmContract.BookRoomConfirmView bookRoomConfirmView;

    public BookRoomConfirmPresenter(BookRoomConfirmContract.BookRoomConfirmView bookRoomConfirmView) {
        this.bookRoomConfirmView = bookRoomConfirmView;
        this.bookRoomConfirmModel = new BookRoomConfirmModel();
    }

    @Override
    public void preBooking(String con) {
        bookRoomConfirmView.showProgress();
        // Both callbacks hide the progress shown above before anything else, so it ends hidden on
        // every path.
        bookRoomConfirmModel.preBooking(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookRoomConfirmView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        // getString throws JSONException for a missing key, so a matching code
                        // without "data", or another code without "msg", ends in the catch with no
                        // view message.
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            BookConfirmDto bookConfirmDto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), BookConfirmDto.class);
                            bookRoomConfirmView.showBookInfo(bookConfirmDto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            bookRoomConfirmView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    bookRoomConfirmView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookRoomConfirmView.hideProgress();
                // errorString is not used; only the connection state from NetWorkManager decides
                // which constant message is shown.
                if (NetWorkManager.isConnection()) {
                    bookRoomConfirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookRoomConfirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getBookCreate(String con) {
        bookRoomConfirmView.showProgress();
        bookRoomConfirmModel.getBookCreate(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookRoomConfirmView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // The booking result is passed on as the raw "data" string with a
                            // fixed success caption.
                            bookRoomConfirmView.showBookSuccess(data, "预订成功");
                        } else {
                            bookRoomConfirmView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    bookRoomConfirmView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookRoomConfirmView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookRoomConfirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookRoomConfirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMeetingSubject() {
        // No progress is shown for this request, so neither callback calls hideProgress.
        bookRoomConfirmModel.getMeetingSubject(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        // A code other than Constans.CODE ends here with no view call.
                        if (Constans.CODE.equals(code)) {
                            // "data" must be an object with both "checkSubject" and
                            // "dictionaryResult"; the second is a JSON array string turned into
                            // CheckedAddress items by a Gson TypeToken.
                            JSONObject data = jsonObject.getJSONObject("data");
                            String checkSubject = data.getString("checkSubject");
                            String s = data.getString("dictionaryResult");
                            List<CheckedAddress> beanList = JsonUtils.parseJsonToList(s, new TypeToken<List<CheckedAddress>>() {
                            }.getType());
                            bookRoomConfirmView.showTheme(checkSubject, beanList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    bookRoomConfirmView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                if (NetWorkManager.isConnection()) {
                    bookRoomConfirmView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookRoomConfirmView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
