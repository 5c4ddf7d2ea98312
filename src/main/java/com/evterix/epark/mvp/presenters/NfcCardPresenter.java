/*
 * Reads the user's cards and reports a card lost for an NfcCardView, both through one
 * NfcCardModel. A reply's "code" is compared with Constans.CODE. A match either parses two lists
 * out of the "data" object or shows a fixed confirmation; any other code shows the server's "msg".
 * Only lostCard shows progress before its request, but both failure callbacks hide it and pick a
 * Constans message by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.NfcCardListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.NfcCardContract;
import com.evterix.epark.mvp.models.NfcCardModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcCardPresenter implements NfcCardContract.NfcCardPresenter {
    private NfcCardContract.NfcCardView cardView;
    private NfcCardModel nfcCardModel;

    public NfcCardPresenter(NfcCardContract.NfcCardView cardView) {
        this.cardView = cardView;
        nfcCardModel = new NfcCardModel();
    }

    @Override
    public void getUserCardInfo() {
        nfcCardModel.getUserCardInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject.has("code")) {
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" must be an object holding both "cardList" and "cardTypes"; if
                            // either is missing, a JSONException is printed and showList is never
                            // called.
                            JSONObject object = jsonObject.getJSONObject("data");
                                String cardList = object.getString("cardList");
                                String cardTypes = object.getString("cardTypes");

                                // Both lists are parsed into the same NfcCardListDto type, so the
                                // view receives two lists of one type that are told apart only by
                                // their position in the call.
                                List<NfcCardListDto> cardListDtos = JsonUtils.parseJsonToList(cardList, new TypeToken<List<NfcCardListDto>>() {
                                }.getType());
                                List<NfcCardListDto> cardTypesList = JsonUtils.parseJsonToList(cardTypes, new TypeToken<List<NfcCardListDto>>() {
                                }.getType());

                                cardView.showList(cardListDtos,cardTypesList);

                        } else {
                            String msg = jsonObject.getString("msg");
                            cardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFaild(String errMsg) {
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
    public void lostCard(String cardId) {
        // Progress is shown here and hidden first in both callbacks, so the indicator clears on
        // every reply and on every failure.
        cardView.showProgress();
        nfcCardModel.lostCard(cardId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cardView.hideProgress();
                if (jsonObject.has("code")) {
                    String code;
                    try {
                        code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            cardView.showLostResult("挂失成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            cardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                }
            }

            @Override
            public void onFaild(String errMsg) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
