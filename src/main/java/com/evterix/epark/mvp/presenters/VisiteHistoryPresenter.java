/*
 * Loads visit history for a time range and fetches share content for one entry. Both methods show
 * progress, call the model with a callback, and hide progress first in either callback.
 * getVisiteInfo parses data into a VisiteHistoryDto for showHistoryInfo, or shows the server's msg
 * for other codes. getShare reads title, content and inviteXcxUrl from the data object and passes
 * them to showMsg. A reply without code shows fixed network-error text, and transport failures
 * show ERROR_MSG or NET_ERROR by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.VisiteHistoryContract;
import com.evterix.epark.mvp.models.VisiteHistoryModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VisiteHistoryPresenter implements VisiteHistoryContract.VisiteHistoryPresenter{
    private VisiteHistoryContract.VisiteHistoryView historyView;
    private VisiteHistoryModel historyModel;

    public VisiteHistoryPresenter(VisiteHistoryContract.VisiteHistoryView historyView) {
        this.historyView = historyView;
        historyModel = new VisiteHistoryModel();
    }

    @Override
    public void getVisiteInfo(String startTime, String endTime) {
        historyView.showProgress();
        // startTime and endTime go to the model exactly as given; this method checks neither their
        // format nor their order.
        historyModel.getVisiteInfo(startTime, endTime, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                historyView.hideProgress();
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            String data = event.getString("data");
                            VisiteHistoryDto historyDto = JsonUtils.parseJsonToBean(data, VisiteHistoryDto.class);
                            historyView.showHistoryInfo(historyDto);
                        } else {
                            String msg = event.getString("msg");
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
            public void onFaild(String event) {
                historyView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    historyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    historyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getShare(int id) {
        historyView.showProgress();
        historyModel.getShare(id, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                historyView.hideProgress();
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        // In getShare, a non-success code shows nothing. Only a reply that lacks
                        // code entirely reaches the fixed message below.
                        if (Constans.CODE.equals(code)) {

                            // data is read as an object here, unlike the string read in
                            // getVisiteInfo, because three fields are pulled out of it one by one.
                            JSONObject jsonObject = event.getJSONObject("data");
                            String title = jsonObject.getString("title");
                            String content = jsonObject.getString("content");
                            // All three fields are required. If any one is missing, getString
                            // throws, the catch prints it, and showMsg is not called, although
                            // progress is already hidden.
                            String url = jsonObject.getString("inviteXcxUrl");
                            // The argument order is url, title, content, which differs from the
                            // order the fields are read above.
                            historyView.showMsg(url, title, content);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    historyView.showErrorMsg("网络错误");

                }
            }

            @Override
            public void onFaild(String event) {
                historyView.hideProgress();
                // As in getVisiteInfo, connectivity decides between ERROR_MSG and NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    historyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    historyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });

    }
}
