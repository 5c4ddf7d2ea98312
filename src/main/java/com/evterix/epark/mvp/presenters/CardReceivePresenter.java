/*
 * Fetches the cards a user has received and shows them in a CardReceiveView. listCardReceive shows
 * progress and calls the CardReceiveModel built in the constructor. The callback hides progress,
 * then does one of three things: parses data as a list of CardReceiveDto for showReceiveList,
 * passes the server msg to showErrorMsg when code differs from Constans.CODE, or shows a fixed
 * text when code is absent.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.CardReceiveDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CardReceiveContract;
import com.evterix.epark.mvp.models.CardReceiveModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardReceivePresenter implements CardReceiveContract.CardReceivePresenter {

    /**
     * Set once in the constructor; every callback path reports to this view.
     */
    private CardReceiveContract.CardReceiveView historyView;

    private CardReceiveModel historyModel;

    public CardReceivePresenter(CardReceiveContract.CardReceiveView historyView) {
        this.historyView = historyView;
        this.historyModel = new CardReceiveModel();
    }

    @Override
    public void listCardReceive(String userId) {
        historyView.showProgress();
        historyModel.listCardReceive(userId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                historyView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = response.getString("data");
                            // The TypeToken carries the element type CardReceiveDto to
                            // JsonUtils.parseJsonToList despite erasure.
                            List<CardReceiveDto> cardRecivs = JsonUtils.parseJsonToList(data, new TypeToken<List<CardReceiveDto>>() {
                            }.getType());
                            historyView.showReceiveList(cardRecivs);
                        } else {
                            String msg = response.getString("msg");
                            historyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing data or msg key ends here. The exception is only printed, and
                        // the view has already hidden its progress.
                        e.printStackTrace();
                    }
                } else {
                    historyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                historyView.hideProgress();
                // Only current connectivity chooses the text; the errorMsg argument is not shown.
                if (NetWorkManager.isConnection()) {
                    historyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    historyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
