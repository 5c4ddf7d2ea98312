/*
 * Drives a meeting-room screen. getMeetingRoom loads one room by id and date, getBookRoom loads
 * the room list, getBookType loads filter options and an optional community, and preBooking and
 * getBookCreate run the booking steps. Only the single-room load keeps state: detailGeneration
 * numbers each load, and detailLoading blocks a second load until the current one ends or
 * cancelMeetingRoom runs. A late reply compares its captured number with the counter and returns
 * before touching the view, so a cancel followed by a new load never shows the old result. The
 * other methods keep no state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.BookRoomAdapterBean;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookRoomContract;
import com.evterix.epark.mvp.models.BookRoomModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookRoomPresenter implements BookRoomContract.BookRoomPresenter {

    BookRoomModel bookRoomModel;
    BookRoomContract.BookRoomView bookRoomView;
    /**
     * A reply counts as current only while the number captured when its load started still equals
     * this counter; getMeetingRoom and cancelMeetingRoom both raise it.
     */
    private long detailGeneration;
    /**
     * True from the moment getMeetingRoom sends a request until its current reply arrives or
     * cancelMeetingRoom runs; while it is true, further getMeetingRoom calls are ignored.
     */
    private boolean detailLoading;

    public BookRoomPresenter(BookRoomContract.BookRoomView bookRoomView) {
        this.bookRoomView = bookRoomView;
        this.bookRoomModel = new BookRoomModel();
    }

    @Override
    public void getMeetingRoom(String id, String date) {
        // A second call while a load is running returns at once, even for a different id or date,
        // so switching rooms needs cancelMeetingRoom first.
        if (detailLoading) {
            return;
        }
        // The body asks for that date with the other filters empty or fixed, and the wanted room
        // is picked from the reply by id below.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("roomId", id);
            requestBody.put("meetingDate", date);
            requestBody.put("personNumStr", "不限人数");
            requestBody.put("meetingType", new JSONArray());
            requestBody.put("partList", new JSONArray());
            requestBody.put("startTimeStr", "");
            requestBody.put("endTimeStr", "");
        } catch (JSONException e) {
            bookRoomView.showErrorMsg("会议室参数错误");
            return;
        }

        // Example: a first load gets round 1, a cancel makes the counter 2, and a new load gets
        // round 3, so when the round-1 reply arrives, 1 != 3 and it is dropped.
        final long round = ++detailGeneration;
        detailLoading = true;
        bookRoomView.showProgress();
        bookRoomModel.getMeetingRoom(requestBody.toString(), new EPCallBack<JSONObject>() {
            // A stale reply returns false without touching state, because a newer load may own
            // detailLoading and the progress; only the current reply clears the flag and hides
            // progress.
            private boolean finishRequest() {
                if (round != detailGeneration) {
                    return false;
                }
                detailLoading = false;
                bookRoomView.hideProgress();
                return true;
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (!finishRequest()) {
                    return;
                }
                // optString returns an empty string when "code" is absent, so a missing code is
                // treated like a failing one instead of throwing.
                if (jsonObject == null || !Constans.CODE.equals(jsonObject.optString("code"))) {
                    bookRoomView.showErrorMsg("会议室加载失败，请重试");
                    return;
                }
                List<BookRoomAdapterBean> beanList;
                try {
                    // getJSONArray throws when "data" is missing or not an array, and any
                    // JsonUtils parse error is caught the same way; both end with the format-error
                    // message.
                    String s = jsonObject.getJSONArray("data").toString();
                    beanList = JsonUtils.parseJsonToList(s, new TypeToken<List<BookRoomAdapterBean>>() {
                    }.getType());
                } catch (Exception e) {
                    bookRoomView.showErrorMsg("会议室数据格式错误");
                    return;
                }
                if (beanList != null) {
                    // Null entries are skipped and the first item whose id equals the requested id
                    // is shown, wrapped in a one-item immutable list.
                    for (BookRoomAdapterBean bookRoomAdapterBean : beanList) {
                        if (bookRoomAdapterBean != null && id.equals(bookRoomAdapterBean.getId())) {
                            if (bookRoomAdapterBean.getGuideMap() == null) {
                                bookRoomAdapterBean.setGuideMap("");
                            }
                            bookRoomView.showBookList(Collections.singletonList(bookRoomAdapterBean));
                            return;
                        }
                    }
                }
                // Reached when the parsed list is null, empty or has no matching id.
                bookRoomView.showErrorMsg("未找到该会议室");
            }

            @Override
            public void onFaild(String errorString) {
                // A failure on a current load shows a fixed retry message and, unlike the other
                // methods here, does not consult NetWorkManager.
                if (!finishRequest()) {
                    return;
                }
                bookRoomView.showErrorMsg("会议室加载失败，请重试");
            }
        });
    }

    @Override
    public void cancelMeetingRoom() {
        // Raising the counter makes any reply still in flight stale. Loading is cleared so a new
        // call can start at once. Progress is hidden here when a load was still running.
        detailGeneration++;
        if (detailLoading) {
            bookRoomView.hideProgress();
        }
        detailLoading = false;
        // Local state is reset before the model is told to cancel, so if a reply still arrives,
        // the round check drops it.
        bookRoomModel.cancelMeetingRoom();
    }

    @Override
    public void getBookRoom(String con) {
        bookRoomView.showProgress();
        bookRoomModel.getBookRoom(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookRoomView.hideProgress();
                // Only a matching code reaches showBookList; a missing or different code leaves
                // progress hidden with no message.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            // Unlike getMeetingRoom, every room goes to the view unfiltered and
                            // without the guide-map default.
                            List<BookRoomAdapterBean> beanList = JsonUtils.parseJsonToList(data, new TypeToken<List<BookRoomAdapterBean>>() {
                            }.getType());
                            bookRoomView.showBookList(beanList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookRoomView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookRoomView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookRoomView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void preBooking(String con) {
        bookRoomView.showProgress();
        // Progress is hidden first in both callbacks; replies are read the same way as in the
        // booking presenters' preBooking.
        bookRoomModel.preBooking(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookRoomView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            BookConfirmDto bookConfirmDto = JsonUtils.parseJsonToBean(jsonObject.getString("data"), BookConfirmDto.class);
                            bookRoomView.showBookInfo(bookConfirmDto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            bookRoomView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    bookRoomView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookRoomView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookRoomView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookRoomView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getBookCreate(String con) {
        bookRoomView.showProgress();
        // The result "data" is forwarded as a raw string with a fixed caption; a missing "msg" on
        // failure ends in the catch.
        bookRoomModel.getBookCreate(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                bookRoomView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = jsonObject.getString("data");
                            bookRoomView.showBookSuccess(data, "预订成功");
                        } else {
                            bookRoomView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    bookRoomView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                bookRoomView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    bookRoomView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookRoomView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getBookType(String con) {
        // No progress is shown for this request, so neither callback touches it.
        bookRoomModel.getBookType(con, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The community is optional: showCommunityName runs only when both
                            // keys exist, and it takes the name before the id.
                            if (data.has("communityId") && data.has("communityName")) {
                                String communityId = data.getString("communityId");
                                String communityName = data.getString("communityName");
                                bookRoomView.showCommunityName(communityName, communityId);
                            }
                            // "personNum" and "equipment" are required, since getString throws
                            // when either is missing; showFilterList is then skipped even if
                            // showCommunityName already ran.
                            String personNum = data.getString("personNum");
                            String equipment = data.getString("equipment");
                            // Each value is a JSON array string parsed into PartyFilterDto items
                            // with the same TypeToken pattern.
                            List<PartyFilterDto> person = JsonUtils.parseJsonToList(personNum, new TypeToken<List<PartyFilterDto>>() {
                            }.getType());
                            List<PartyFilterDto> equip = JsonUtils.parseJsonToList(equipment, new TypeToken<List<PartyFilterDto>>() {
                            }.getType());
                            bookRoomView.showFilterList(person, equip);
                        } else {
                            bookRoomView.showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    bookRoomView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorString) {
                // errorString is not read; the message is chosen only from NetWorkManager's
                // connection state.
                if (NetWorkManager.isConnection()) {
                    bookRoomView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    bookRoomView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
