/*
 * Connects the home screen's view to HomeModel. Each public method starts one HomeModel request
 * and passes it an anonymous EPCallBack. On success the callback checks that the reply's "code"
 * equals Constans.CODE, decodes "data" with JsonUtils into beans, and hands them to one matching
 * HomeView method; any other code shows the server's "msg". On transport failure the view gets one
 * of two constant messages, picked by NetWorkManager.isConnection(). The view and model are fixed
 * at construction; some methods wrap the request in showProgress/hideProgress, and only
 * getUserAccountInfo uses the login session generation to drop replies that arrive after a newer
 * login or logout.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.HomeActivityDto;
import com.evterix.epark.bean.HomeImgDto;
import com.evterix.epark.bean.HomeNewsDto;
import com.evterix.epark.bean.HomePartyDto;
import com.evterix.epark.bean.HomePopDto;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.bean.HomeSpaceDto;
import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.bean.HomeWindowDto;
import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.HomeContract;
import com.evterix.epark.mvp.models.HomeModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter implements HomeContract.HomePresenter {
    /**
     * Receives every result, error and progress call below; it is set once in the constructor and
     * never replaced, so all callbacks write to this same view.
     */
    private HomeContract.HomeView homeView;
    /**
     * Each presenter owns its own model and sends every request through it; results come back only
     * through the EPCallBack passed with each call.
     */
    private HomeModel homeModel;

    /**
     * The view must be supplied here because no setter exists. The model is built fresh, so two
     * presenters never share model state.
     */
    public HomePresenter(HomeContract.HomeView homeView) {
        this.homeView = homeView;
        homeModel = new HomeModel();
    }

    @Override
    public void getMark(String year) {
        // Fetches the marks for the given year; the reply's "data" object is expected to hold a
        // "list" JSON array of strings and a "notReadCount" value.
        homeModel.getMark(year, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A reply without a "code" key falls through with no view call at all, so the
                // screen keeps whatever it showed before.
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // If "data", "list" or "notReadCount" is missing, getString or
                            // getJSONObject throws JSONException, which the catch below handles,
                            // and the view is not updated.
                            JSONObject object = result.getJSONObject("data");
                            String list = object.getString("list");
                            String notReadCount = object.getString("notReadCount");
                            // An empty or null list text skips showMarks entirely, so the unread
                            // count is not delivered either; for example list "" with notReadCount
                            // "3" produces no view call.
                            if (!StringUtil.isNullOrEmpty(list)) {
                                // The anonymous TypeToken subclass keeps the generic List<String>
                                // type at runtime so JsonUtils can build a typed list instead of
                                // raw objects.
                                List<String> beanList = JsonUtils.parseJsonToList(list, new TypeToken<List<String>>() {
                                }.getType());
                                homeView.showMarks(beanList, notReadCount);
                            }
                        } else {
                         // For any code other than the success code, the server's own "msg" text
                         // is shown, so wording comes from the backend.
                         homeView.showErrorMsg(   result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only printed; the view receives neither data nor an
                        // error message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                // The numbered marker in the log tells which of this presenter's requests failed,
                // since all of them share the same failure handling.
                LogUtil.logI("nonono1");
                // With a live connection the failure is reported as Constans.ERROR_MSG; without
                // one it is reported as Constans.NET_ERROR, so users can tell a network outage
                // from other failures.
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getMarkInfo(String date) {

        // Fetches the schedule entries for one date; here "data" is itself the JSON array, not an
        // object wrapping a "list" field.
        homeModel.getMarkInfo(date, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = result.getString("data");
                            // The same empty-text guard as getMark applies: no entries text means
                            // showMarksInfo is never called, so an empty day leaves the previous
                            // entries on screen.
                            if (!StringUtil.isNullOrEmpty(data)) {
                                List<HomeScheduleBean> beanList = JsonUtils.parseJsonToList(data, new TypeToken<List<HomeScheduleBean>>() {
                                }.getType());
                                homeView.showMarksInfo(beanList);
                            }

                        } else {
                            homeView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                LogUtil.logI("nonono2");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }


    /**
     * 日程状态修改
     */
    @Override
    public void getScheduleStatus(int scheduleStatus, int id) {
        // The indicator is shown before the request; both callback paths below hide it as their
        // first step.
        homeView.showProgress();
        homeModel.getScheduleStatus(scheduleStatus, id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Hiding first means a missing code or a JSONException still clears the indicator,
                // because both of those paths return without any other view call.
                homeView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // Success carries no payload the screen needs; the server's "msg" text
                            // is what the view displays to confirm the status change.
                            homeView.showScheduleStatus(result.getString("msg"));
                        } else {
                            homeView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                homeView.hideProgress();

                LogUtil.logI("nonono3");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getScheduleRemind(int advacedhour, int id) {
        homeView.showProgress();
        // The hour value and schedule id are forwarded unchanged; this method does no range
        // checking on either.
        homeModel.getScheduleRemind(advacedhour, id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                homeView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // As with the status change, the confirmation shown is the server's
                            // "msg" text rather than anything read from "data".
                            homeView.showRemind(result.getString("msg"));
                        } else {
                            homeView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                homeView.hideProgress();

                LogUtil.logI("nonono4");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void getMobileConfig() {
        homeView.showProgress();
        // Loads the home configuration: a boolean "isCheck" flag and a "bannerList" array, both
        // read from the "data" object.
        homeModel.getMobileConfig(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                homeView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = result.getJSONObject("data");
                            // getBoolean throws JSONException when "isCheck" is absent or not a
                            // boolean, so a malformed flag also suppresses the banner update.
                            Boolean isCheck = data.getBoolean("isCheck");
                            String banner = data.getString("bannerList");
                            List<HomeImgDto> bannerlist = JsonUtils.parseJsonToList(banner, new TypeToken<List<HomeImgDto>>() {
                            }.getType());
                            // The banner list and the flag are delivered together in one call, so
                            // the view never sees one without the other.
                            homeView.showBanner(bannerlist, isCheck);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                homeView.hideProgress();

                LogUtil.logI("nonono5");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * 待处理的日程弹窗
     */
    @Override
    public void query(int id) {
        // Loads the detail of one pending schedule by id for the pop-up; "data" decodes to a
        // single bean, not a list.
        homeModel.query(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = result.getString("data");
                            // parseJsonToBean maps the whole "data" text onto HomePopDto in one
                            // step.
                            HomePopDto homePopDto = JsonUtils.parseJsonToBean(data, HomePopDto.class);
                            homeView.showPopDto(homePopDto);
                        } else {
                            String msg = result.getString("msg");
                            homeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                LogUtil.logI("nonono6");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * 保存日程
     */
    @Override
    public void getInsertSchedule(String json) {
        homeView.showProgress();
        // The caller supplies the complete JSON body as text; it is passed to the model as-is and
        // not checked here.
        homeModel.getInsertSchedule(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                homeView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The save response carries no data; the view is only told that the
                            // schedule changed so it can refresh.
                            homeView.showUpDateSchedule();
                        } else {
                            homeView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                homeView.hideProgress();
                // Unlike the other failures this one logs an unnumbered marker, so it reads
                // differently from the others in the log.
                LogUtil.logI("nonono");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * 删除日程
     */
    @Override
    public void getScheduleDelete(int id) {
        homeView.showProgress();
        // Deletes the schedule with the given id.
        homeModel.getScheduleDelete(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                homeView.hideProgress();
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The success message is a fixed string from this presenter, not the
                            // server's "msg" text.
                            homeView.showInfo("删除成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                homeView.hideProgress();
                LogUtil.logI("nonono7");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }


    /**
     * 获取最新活动的分页数据
     */
    @Override
    public void getPartyList(int pageIndex, int pageSize) {
        // The page index and size are forwarded unchanged; only the "list" array inside "data" is
        // used, so other fields in "data" are ignored here.
        homeModel.getPartyList(pageIndex, pageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {

                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject object = result.getJSONObject("data");
                            String list = object.getString("list");
                            List<HomePartyDto> listDto = JsonUtils.parseJsonToList(list, new TypeToken<List<HomePartyDto>>() {
                            }.getType());
                            // Each page's items are passed on their own; adding them to items
                            // already shown is left to the view.
                            homeView.showActivity(listDto);

                        } else {
                            homeView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                LogUtil.logI("nonono8");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * 二维码扫描接口
     */
    @Override
    public void scan(String barcode) {
        // Sends the scanned code text to the server, which decides what kind of code it is.
        homeModel.scan(barcode, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject jsonObject = result.getJSONObject("data");
                            // The server's two flags pick the outcome. With special=true and
                            // merchant=true the view opens payment for merchantId. With
                            // special=true and merchant=false the top-level "msg" is shown as
                            // info. With special=false a fixed message is shown.
                            if (jsonObject.getBoolean("special")) {
                                if (jsonObject.getBoolean("merchant")) {
                                    String merchantId = jsonObject.getString("merchantId");
                                    homeView.showScanPay(merchantId);
                                } else {
                                    String msg = result.getString("msg");
                                    homeView.showInfo(msg);
                                }
                            } else {
                                // An unsupported code goes to showScan rather than showErrorMsg,
                                // so the view can treat it separately from server errors.
                                homeView.showScan("当前仅支持扫描epark空间二维码");
                            }
                        } else {
                            String msg = result.getString("msg");
                            homeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unlike most methods here, a reply missing "code" still produces a fixed
                    // error message, so the scan never ends silently.
                    homeView.showErrorMsg("服务器异常");
                }
            }

            @Override
            public void onFaild(String error) {
                LogUtil.logI("nonono13");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getVerifyLater(int pageIndex, int pagesize) {
        homeView.showProgress();
        // Loads one page of items via the model's getVerifyLater call, with progress shown while
        // it runs; the items are read from the "list" array of "data".
        homeModel.getVerifyLater(pageIndex,pagesize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                homeView.hideProgress();

                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject jsonObject = result.getJSONObject("data");
                            String list = jsonObject.getString("list");
                            List<PartyItemDto> listDto = JsonUtils.parseJsonToList(list, new TypeToken<List<PartyItemDto>>() {
                            }.getType());
                            homeView.showList(listDto);
                        } else {
                            String msg = result.getString("msg");
                            homeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply with no "code" key gets a fixed error message here instead of being
                    // ignored.
                    homeView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String error) {
                homeView.hideProgress();
                LogUtil.logI("nonono9");
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * 待处理的日程列表
     */
    @Override
    public void getScheduleList(String date) {
        homeView.showProgress();
        // Loads the pending schedule list for a date along with the paging facts the view needs to
        // decide how to show it.
        homeModel.getScheduleList(date, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                homeView.hideProgress();

                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject jsonObject = result.getJSONObject("data");
                            // isFirstPage and total are passed through with the items; for example
                            // a reply with total 0, isFirstPage true and an empty list still
                            // reaches showScheduleList, so the view can show an empty first page.
                            boolean isFirstFa = jsonObject.getBoolean("isFirstPage");
                            int total = jsonObject.getInt("total");
                            String list = jsonObject.getString("list");
                            List<HomeWaitDto> listDto = JsonUtils.parseJsonToList(list, new TypeToken<List<HomeWaitDto>>() {
                            }.getType());
                            homeView.showScheduleList(listDto, total, isFirstFa);
                        } else {
                            String msg = result.getString("msg");
                            homeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    homeView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String error) {
                LogUtil.logI("nonono10");
                // Here the marker is logged before the indicator is hidden; the order has no
                // effect on what the view shows.
                homeView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * 首页数据接口
     */
    @Override
    public void getPartyList() {
        homeView.showProgress();
        // This overload takes no paging values and loads the home page content: activities, news
        // and spaces in one reply.
        homeModel.getPartyList(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                homeView.hideProgress();

                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject object = result.getJSONObject("data");
                            // The "activity", "cmsNews" and "space" arrays are each required; if
                            // any one is missing, the catch below drops all three.
                            String list = object.getString("activity");
                            List<HomeActivityDto> listActi = JsonUtils.parseJsonToList(list, new TypeToken<List<HomeActivityDto>>() {
                            }.getType());
                            String newsList = object.getString("cmsNews");
                            List<HomeNewsDto> listNews = JsonUtils.parseJsonToList(newsList, new TypeToken<List<HomeNewsDto>>() {
                            }.getType());
                            String spaceList = object.getString("space");
                            List<HomeSpaceDto> listSpace = JsonUtils.parseJsonToList(spaceList, new TypeToken<List<HomeSpaceDto>>() {
                            }.getType());
                            // The parse order is activities, news, spaces, but the view receives
                            // them as activities, spaces, news, so the argument order must match
                            // showSpace's parameters.
                            homeView.showSpace(listActi, listSpace, listNews);
                        } else {
                            String msg = result.getString("msg");
                            homeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    homeView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String error) {
                homeView.hideProgress();

                // This failure marker also appends the error text, so the model's reason appears
                // in the log.
                LogUtil.logI("nonono11"+error);
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    @Override
    public void getMsgNumber() {
        homeView.showProgress();
        // Fetches the message count; "data" is passed as text, so any number formatting or parsing
        // is left to the view.
        homeModel.getMsgNumber(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                homeView.hideProgress();

                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            homeView.showMsgNum(jsonObject.getString("data"));
                        } else {
                            String msg = jsonObject.getString("msg");
                            homeView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    homeView.showErrorMsg("网络错误");
                }

            }

            @Override
            public void onFaild(String error) {
                LogUtil.logI("nonono12");
                homeView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getUserAccountInfo() {
        // The generation is read before the request starts, so the check in onSuccess can tell
        // whether a login or logout happened while the request was in flight.
        final long session = SharePrefUtil.getLoginSessionGeneration();
        homeModel.getUserAccountInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A reply begun before the latest login or logout would put that session's user back.
                if (session != SharePrefUtil.getLoginSessionGeneration()) {
                    return;
                }
                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = result.getString("data");
                            // A reply from the current session is decoded into a single UserDto
                            // and shown.
                            UserDto dto = JsonUtils.parseJsonToBean(data, UserDto.class);
                            homeView.showUserDto(dto);
                        } else {
                            homeView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                // No indicator was shown for this request, so the failure path only reports the
                // message; unlike onSuccess it does not compare session generations.
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }

    /**
     * 显示弹出窗
     */

    @Override
    public void showWindows() {
        // Loads the pop-up windows to show on the home screen; "data" is the JSON array of windows
        // itself.
        homeModel.showWindows(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {

                if (result.has("code")) {
                    try {
                        String code = result.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String list = result.getString("data");
                            List<HomeWindowDto> tags = JsonUtils.parseJsonToList(list, new TypeToken<List<HomeWindowDto>>() {
                            }.getType());
                            // The decoded list goes to the view whole; choosing which window to
                            // show, and when, happens in the view.
                            homeView.showWindowList(tags);
                        } else {
                            homeView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                if (NetWorkManager.isConnection()) {
                    homeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    homeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
