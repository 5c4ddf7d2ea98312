/*
 * Drives the member card screen by sending each request to a MemberCardModel created in the
 * constructor and turning the JSON reply into view calls. Each reply is read as an envelope, and
 * its "code" field picks the branch. A code equal to Constans.CODE means success, any other code
 * shows the reply's "msg", and a reply with no "code" shows Constans.ERROR_MSG. Transport failures
 * arrive through onFaild, whose text is ignored. The message shown instead depends on whether
 * NetWorkManager reports a connection.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MemberCardContract;
import com.evterix.epark.mvp.models.MemberCardModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCardPresenter implements MemberCardContract.MemberCardPresenter{
    /**
     * Receives every result and error message from all three requests; it is set once in the
     * constructor.
     */
    private MemberCardContract.MemberCardView memberCardView;
    /**
     * Owned by this presenter; the same instance serves the account, lost-card and find-card
     * requests.
     */
    private MemberCardModel memberCardModel;

    public MemberCardPresenter(MemberCardContract.MemberCardView memberCardView) {
        this.memberCardView = memberCardView;
        memberCardModel = new MemberCardModel();
    }

    @Override
    public void getUserAccountInfo() {
        // No progress indicator is shown before this request, yet both callbacks below call
        // hideProgress.
        memberCardModel.getUserAccountInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Progress is hidden before parsing starts. If a JSONException is thrown below,
                // the screen is left with no spinner and no message, because the catch only prints
                // the stack trace.
                memberCardView.hideProgress();

                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            // The account arrives as a JSON string under "data" and JsonUtils maps
                            // it onto UserDto. If "data" is absent, getString throws JSONException
                            // and control lands in the catch.
                            String data =  jsonObject.getString("data");
                            UserDto dto = JsonUtils.parseJsonToBean(data, UserDto.class);
                            memberCardView.showUserDto(dto);
                        }else{
                            String msg = jsonObject.getString("msg");
                            memberCardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    memberCardView.showErrorMsg(Constans.ERROR_MSG);
                }

            }

            @Override
            public void onFaild(String string) {
                memberCardView.hideProgress();
                // The failure text passed in is not shown. A generic error is reported when the
                // device still has a connection, and a network error when it does not.
                if (NetWorkManager.isConnection()) {
                    memberCardView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    memberCardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void lostCard(String cardNo) {
        // Shown before the request so that the hideProgress call in whichever callback runs closes
        // it.
        memberCardView.showProgress();
        memberCardModel.lostCard(cardNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                memberCardView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            // A successful report carries no payload to parse, so a fixed text is
                            // passed to showLostResult.
                            memberCardView.showLostResult("挂失成功");
                        }else{
                            String msg = jsonObject.getString("msg");
                            memberCardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    memberCardView.showErrorMsg(Constans.ERROR_MSG);
                }

            }

            @Override
            public void onFaild(String string) {
                memberCardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    memberCardView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    memberCardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void findCard(String cardNo) {
        // Shown first for the same reason as in lostCard.
        memberCardView.showProgress();
        // Uses the same envelope handling as lostCard. Only the success step differs: it calls
        // showFindResult with its own fixed text.
        memberCardModel.findCard(cardNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                memberCardView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            memberCardView.showFindResult("取消成功");
                        }else{
                            String msg = jsonObject.getString("msg");
                            memberCardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    memberCardView.showErrorMsg(Constans.ERROR_MSG);
                }

            }

            @Override
            public void onFaild(String string) {
                memberCardView.hideProgress();
                // The failure text is ignored here too; the connection state alone picks between
                // Constans.ERROR_MSG and Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    memberCardView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    memberCardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
