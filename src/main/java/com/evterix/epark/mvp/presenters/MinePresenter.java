/*
 * Feeds one screen from a MineModel created in the constructor, using three independent requests:
 * account info, banner data and the current card. Each parses a successful reply's "data" string
 * into one bean (UserDto, HomeBannerDto or SitCardDto) and passes it to its own view method. A
 * non-success code shows the reply's "msg". The first two requests wrap their work in showProgress
 * and hideProgress, while currCard never calls either.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.HomeBannerDto;
import com.evterix.epark.bean.SitCardDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MineContract;
import com.evterix.epark.mvp.models.MineModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter implements MineContract.MinePresenter{
    private MineContract.MineView mineView;
    /**
     * The single model instance behind all three requests, created when the presenter is built.
     */
    private MineModel mineModel;

    public MinePresenter(MineContract.MineView mineView) {
        this.mineView = mineView;
        mineModel = new MineModel();
    }

    @Override
    public void getUserAccountInfo() {
        // Opened before the request and closed at the start of either callback.
        mineView.showProgress();
        mineModel.getUserAccountInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                mineView.hideProgress();
                // Unlike the account request in MemberCardPresenter, a reply without "code" shows
                // nothing here.
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data =  jsonObject.getString("data");
                            // The account JSON is mapped onto UserDto by JsonUtils and handed to
                            // showUserDto.
                            UserDto dto = JsonUtils.parseJsonToBean(data, UserDto.class);
                            mineView.showUserDto(dto);
                        }else{
                            String msg = jsonObject.getString("msg");
                            mineView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String string) {
                mineView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    mineView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    mineView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getHomeBannerInfo() {
        // Because this request opens and closes the same indicator as getUserAccountInfo,
        // whichever finishes first hides it for both.
        mineView.showProgress();
        mineModel.getHomeBannerInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                mineView.hideProgress();
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // The banner reply is parsed as one HomeBannerDto object, not as a
                            // list.
                            HomeBannerDto homeBannerDtos = JsonUtils.parseJsonToBean(data,HomeBannerDto.class);
                            mineView.showHomeBannerDto(homeBannerDtos);
                        }else{
                            String msg = jsonObject.getString("msg");
                            mineView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String s) {
                mineView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    mineView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    mineView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void currCard() {
        // This request makes no progress calls at all, so its outcome never closes an indicator
        // opened by the other two.
        mineModel.currCard(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if(jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if(Constans.CODE.equals(code)){
                            String data = jsonObject.getString("data");
                            // The current card arrives as a single object under "data" and is
                            // mapped onto SitCardDto.
                            SitCardDto dto = JsonUtils.parseJsonToBean(data,SitCardDto.class);
                            mineView.showCardDto(dto);
                        }else{
                            String msg = jsonObject.getString("msg");
                            mineView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // A reply without "code" gets a literal text rather than a Constans value.
                    mineView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                // As in the other callbacks, the failure text is ignored and the connection state
                // chooses the message.
                if (NetWorkManager.isConnection()) {
                    mineView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    mineView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
