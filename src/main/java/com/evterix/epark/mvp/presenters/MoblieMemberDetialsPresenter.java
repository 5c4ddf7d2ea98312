/*
 * Loads the data behind the member detail page: two discount lists, one of which also takes a
 * date, an interest list and pre-booking info, each fetched through MoblieMemberDetialsModel.
 * Every method shows progress and issues its request; the callback hides progress before checking
 * the reply's code against Constans.CODE. A match parses data with JsonUtils, using Gson TypeToken
 * types for lists, into DTOs for the view. A different code shows the server msg, a missing code
 * shows a fixed text, and transport failures show Constans.ERROR_MSG or Constans.NET_ERROR
 * depending on connectivity. Requests share only the view and model fields, so they may complete
 * in any order.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MemberBookInfoDto;
import com.evterix.epark.bean.MemberDetialsDiscountDto;
import com.evterix.epark.bean.MemberDetialsInterestDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MoblieMemberDetialsContract;
import com.evterix.epark.mvp.models.MoblieMemberDetialsModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员页面
 */

public class MoblieMemberDetialsPresenter implements MoblieMemberDetialsContract.MoblieMemberDetialsPresenter {

    /**
     * The two discount requests deliver to separate view methods, showDisCountList and
     * showSimpleDisCountList, so the view can tell their results apart.
     */
    private MoblieMemberDetialsContract.MoblieMemberDetialsView mdetailView;
    /**
     * Built in the constructor and reused for every request.
     */
    private MoblieMemberDetialsModel detialsModel;


    public MoblieMemberDetialsPresenter(MoblieMemberDetialsContract.MoblieMemberDetialsView mdetailView) {
        this.mdetailView = mdetailView;
        detialsModel = new MoblieMemberDetialsModel();
    }

    /**
     * Requests discounts for memberId and type; on success the data text is mapped to a list of
     * MemberDetialsDiscountDto items.
     */
    @Override
    public void memberDiscount(String memberId, String type) {
        mdetailView.showProgress();
        detialsModel.memberDiscount(memberId, type, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                mdetailView.hideProgress();
                // A reply missing code skips parsing entirely and shows a fixed error text.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                             // The anonymous TypeToken subclass keeps the generic element type at
                             // runtime, which a plain List.class could not give to Gson.
                             List<MemberDetialsDiscountDto> list=JsonUtils.parseJsonToList(object.getString("data"),
                                     new TypeToken<List<MemberDetialsDiscountDto>>(){}.getType());
                            mdetailView.showDisCountList(list);
                        } else {
                            String msg = object.getString("msg");
                            mdetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing data or msg key throws here; the trace is printed and the view
                        // receives nothing beyond the earlier hideProgress.
                        e.printStackTrace();
                    }
                } else {
                    mdetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                mdetailView.hideProgress();
                // The message is chosen only by connectivity: with a connection the failure is
                // shown as Constans.ERROR_MSG, without one as Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    mdetailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    mdetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Uses the same request shape as memberDiscount plus a date argument, with results routed to
     * showSimpleDisCountList instead.
     */
    @Override
    public void memberSmpileDiscount(String memberId, String type, String date) {
        mdetailView.showProgress();
        detialsModel.memberSmpileDiscount(memberId, type, date, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                mdetailView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            List<MemberDetialsDiscountDto> list=JsonUtils.parseJsonToList(object.getString("data"),
                                    new TypeToken<List<MemberDetialsDiscountDto>>(){}.getType());
                            mdetailView.showSimpleDisCountList(list);
                        } else {
                            String msg = object.getString("msg");
                            mdetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mdetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                mdetailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    mdetailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    mdetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Fetches interest entries for memberId and parses data into MemberDetialsInterestDto items
     * for showInterestList.
     */
    @Override
    public void memberInterest(String memberId) {
        mdetailView.showProgress();
        detialsModel.memberInterest(memberId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                mdetailView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            List<MemberDetialsInterestDto> list=JsonUtils.parseJsonToList(object.getString("data"),
                                    new TypeToken<List<MemberDetialsInterestDto>>(){}.getType());
                            mdetailView.showInterestList(list);
                        } else {
                            String msg = object.getString("msg");
                            mdetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mdetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                mdetailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    mdetailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    mdetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Fetches pre-booking info for memberId; unlike the list calls, data is parsed as one
     * MemberBookInfoDto object rather than a list.
     */
    @Override
    public void memberPreBooking(String memberId) {
        mdetailView.showProgress();
        detialsModel.memberPreBooking(memberId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                mdetailView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            MemberBookInfoDto dto=JsonUtils.parseJsonToBean(object.getString("data"), MemberBookInfoDto.class);
                            mdetailView.showMemberBookInfo(dto);
                        } else {
                            String msg = object.getString("msg");
                            mdetailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mdetailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                mdetailView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    mdetailView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    mdetailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
