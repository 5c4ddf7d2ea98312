/*
 * Fetches the user's account records and cancels a refund request, turning each JSON reply into a
 * call on the view. Both methods follow the same path: show progress, call the model, hide
 * progress in either callback, then branch on the reply's code field. A code equal to
 * Constans.CODE means success, and any other code shows the server's msg. A reply without a code
 * shows a fixed network-error text.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.AccountRecoardDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AccountRecoardListContract;
import com.evterix.epark.mvp.models.AccountRecoardListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRecoardListPresenter implements AccountRecoardListContract.AccountRecoardListPresenter {


    private final AccountRecoardListContract.AccountRecoardListView historyView;
    private final AccountRecoardListModel historyModel;

    public AccountRecoardListPresenter(AccountRecoardListContract.AccountRecoardListView historyView) {
        this.historyView = historyView;
        historyModel = new AccountRecoardListModel();
    }


    @Override
    public void listAccountRecoard() {
        historyView.showProgress();
        // hideProgress runs first in both callbacks, so the spinner is cleared whichever branch
        // follows.
        historyModel.listAccountRecoard(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                historyView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // data holds a JSON array as a string. It is turned into a list
                            // through a Gson TypeToken, since a generic List type cannot be given
                            // as a plain class.
                            String dataDto = jsonObject.getString("data");
                            List<AccountRecoardDto> accountRecoardDto = JsonUtils.parseJsonToList(dataDto,
                                    new TypeToken<List<AccountRecoardDto>>() {
                                    }.getType());
                            historyView.showReceiveList(accountRecoardDto);
                        } else {
                            String msg = jsonObject.getString("msg");
                            historyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    historyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                historyView.hideProgress();
                // The connection check picks the message: with a network but a failed call it
                // shows ERROR_MSG, and with no connectivity it shows NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    historyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    historyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void listCancleAccountRecoard(String id) {
        historyView.showProgress();
        // The id is passed to the model unchanged. Success shows a fixed confirmation that the
        // refund was cancelled and reads nothing else from the reply.
        historyModel.listCancleAccountRecoard(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                historyView.hideProgress();
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            historyView.showInfo("取消退款成功");
                        } else {
                            String msg = jsonObject.getString("msg");
                            historyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    historyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String s) {
                historyView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    //链接成功
                    historyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    historyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
