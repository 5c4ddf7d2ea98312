/*
 * Loads three seat-screen data sets through one SitModel into one SitView. These are movable
 * spaces as a list of SitListDto, the current card as one SitCardDto, and waiting seat orders as a
 * list of SitBookDto. Each reply is read the same way. A "code" equal to Constans.CODE leads to
 * parsing "data", another code shows the server "msg", and a missing "code" shows a fixed literal
 * message. None of the three requests shows a progress indicator before calling the model.
 * Failures show one of two Constans messages, chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.SitBookDto;
import com.evterix.epark.bean.SitCardDto;
import com.evterix.epark.bean.SitListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SitContract;
import com.evterix.epark.mvp.models.SitModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SitPresenter implements SitContract.SitPresenter {
    private SitContract.SitView sitView;
    private SitModel sitModel;

    public SitPresenter(SitContract.SitView sitView) {
        this.sitView = sitView;
        sitModel = new SitModel();
    }

    @Override
    public void getMoveSpace() {
        // No progress call comes before this request; the view only hears back through the
        // callback.
        sitModel.getMoveSpace(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            // Here "data" is the array itself, with no "list" wrapper, unlike
                            // listSitOrderWait below.
                            List<SitListDto> list = JsonUtils.parseJsonToList(result.getString("data"), new TypeToken<List<SitListDto>>() {}.getType());
                            sitView.showSitList(list);
                        } else {
                            String errorMsg = result.getString("msg");
                            // The server "msg" is shown as is. If "msg" or "data" is missing, the
                            // JSONException is only printed.
                            sitView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    sitView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                if (NetWorkManager.isConnection()) {
                    sitView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    sitView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void currCard() {
        sitModel.currCard(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            // "data" is one object, parsed whole into SitCardDto, so a reply
                            // {"code":..,"data":{...}} gives the view a single card.
                            SitCardDto sitCardDto = JsonUtils.parseJsonToBean(result.getString("data"), SitCardDto.class);
                            sitView.showCardDto(sitCardDto);
                        } else {
                            String errorMsg = result.getString("msg");
                            sitView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    sitView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                if (NetWorkManager.isConnection()) {
                    sitView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    sitView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void listSitOrderWait(String st) {
        sitModel.listSitOrderWait(st, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            // Waiting orders sit under data.list, the same shape the history
                            // presenter reads, and become the same SitBookDto type.
                            JSONObject jsonObject = result.getJSONObject("data");
                            List<SitBookDto> list = JsonUtils.parseJsonToList(jsonObject.getString("list"), new TypeToken<List<SitBookDto>>() {}.getType());
                            sitView.showBookList(list);
                        } else {
                            String errorMsg = result.getString("msg");
                            sitView.showErrorMsg(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    sitView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                sitView.hideProgress();
                // As in the other two requests, the error text is not shown and connectivity picks
                // the message.
                if (NetWorkManager.isConnection()) {
                    sitView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    sitView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
