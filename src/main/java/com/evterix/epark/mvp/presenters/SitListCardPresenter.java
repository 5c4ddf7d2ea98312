/*
 * Drives four card-screen requests through one SitListCardModel and one SitListCardView. Three of
 * them parse data.list into MemberOrderListDto objects and all end in showListDto: member orders
 * (paged, for several card numbers), card orders and card packages. So the view cannot tell from
 * the call which request produced a list. The fourth fetches transfer/share data as one
 * TransferShareDto through showResult. Each request shows progress before calling the model and
 * hides it first in both callbacks. Failures show one of two Constans messages, chosen by
 * connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MemberOrderListDto;
import com.evterix.epark.bean.TransferShareDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SitListCardContract;
import com.evterix.epark.mvp.models.SitListCardModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SitListCardPresenter implements SitListCardContract.SitListCardPresenter {
    /**
     * All four requests share this view, and the presenter keeps no other state, so overlapping
     * requests all drive the same progress indicator.
     */
    private SitListCardContract.SitListCardView cardView;
    private SitListCardModel cardModel;

    public SitListCardPresenter(SitListCardContract.SitListCardView cardView) {
        this.cardView = cardView;
        cardModel = new SitListCardModel();
    }

    @Override
    public void listMemberOrderInfo(int pageNo, int pageSize, List<String> cardNo) {
        cardView.showProgress();
        cardModel.listMemberOrderInfo(pageNo, pageSize, cardNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Hidden before parsing, so a caught JSONException cannot leave the indicator
                // showing.
                cardView.hideProgress();
                // Only a reply carrying "code" is handled. Without it, this callback ends after
                // hiding progress and the view gets no message.
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            JSONObject object = result.getJSONObject("data");
                            // data.list is parsed with a TypeToken that keeps MemberOrderListDto
                            // as the element type.
                            List<MemberOrderListDto> listDto = JsonUtils.parseJsonToList(object.getString("list"), new TypeToken<List<MemberOrderListDto>>() {}.getType());
                            cardView.showListDto(listDto);
                        } else {
                            // A non-success code shows the reply's "msg" directly. A missing "msg"
                            // throws and is only printed.
                            cardView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void listCardOrderInfo(String cardNo) {
        cardView.showProgress();
        cardModel.listCardOrderInfo(cardNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                cardView.hideProgress();
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            JSONObject object = result.getJSONObject("data");
                            List<MemberOrderListDto> listDto = JsonUtils.parseJsonToList(object.getString("list"), new TypeToken<List<MemberOrderListDto>>() {}.getType());
                            // Goes to the same showListDto as the member-order and package lists.
                            cardView.showListDto(listDto);
                        } else {
                            cardView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void listCardPackage(String cardNo) {
        cardView.showProgress();
        cardModel.listCardPackage(cardNo, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                cardView.hideProgress();
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            JSONObject object = result.getJSONObject("data");
                            List<MemberOrderListDto> listDto = JsonUtils.parseJsonToList(object.getString("list"), new TypeToken<List<MemberOrderListDto>>() {}.getType());
                            // The same view call as the two requests above, so what the view shows
                            // depends on which reply it handles last.
                            cardView.showListDto(listDto);
                        } else {
                            cardView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getTransferShareData(String cardNo, String mobile) {
        cardView.showProgress();
        cardModel.getTransferShareData(cardNo, mobile, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                cardView.hideProgress();
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            // Unlike the three list requests, "data" is one object, parsed whole
                            // into TransferShareDto.
                            TransferShareDto transferShareDto = JsonUtils.parseJsonToBean(result.getString("data"), TransferShareDto.class);
                            cardView.showResult(transferShareDto);
                        } else {
                            String errorMsg = result.getString("msg");
                            cardView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // This is the only request in the class that reports a reply missing "code" to
                    // the view, using a fixed literal message.
                    cardView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                cardView.hideProgress();
                // As in every callback here, the error argument is ignored and connectivity picks
                // ERROR_MSG or NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
