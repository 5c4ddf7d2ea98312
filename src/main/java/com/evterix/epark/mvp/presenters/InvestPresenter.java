/*
 * Fetches a page of fund records and the user's account info for the invest view, through
 * InvestModel. listFundRecord reads three summary strings and the nested pageInfo.list array from
 * "data", then passes them together to showInvest. getUserAccountInfo maps "data" onto a UserDto
 * with JsonUtils and passes it to showUserDto. Both requests pair showProgress with hideProgress,
 * and each callback hides progress first, so the indicator stops whatever the reply holds. A
 * non-success code shows "msg", and a transport failure shows Constans.ERROR_MSG when connected,
 * else Constans.NET_ERROR.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.InvestListDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InvestContract;
import com.evterix.epark.mvp.models.InvestModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestPresenter implements InvestContract.InvestPresenter {
    /**
     * The view that receives every result; it is assigned after the model is built and used only
     * from the callbacks.
     */
    private InvestContract.InvestView investView;
    private InvestModel investModel;

    public InvestPresenter(InvestContract.InvestView investView) {
        investModel = new InvestModel();
        this.investView = investView;
    }

    @Override
    public void listFundRecord(String pageParam) {
        investView.showProgress();
        investModel.listFundRecord(pageParam, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                investView.hideProgress();
                // A reply without "code" is ignored once progress is hidden.
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = object.getJSONObject("data");
                            // The three summary values stay strings: getString turns a JSON number
                            // into its text, so 12.5 arrives as "12.5".
                            String userConsumption = data.getString("userConsumption");
                            String companyAmount = data.getString("companyAmount");
                            String companyCoin = data.getString("companyCoin");
                            // The record list sits one level deeper, under data.pageInfo.list. If
                            // pageInfo is missing, a JSONException is thrown and the view receives
                            // nothing, not even the summary values.
                            JSONObject pageInfo = data.getJSONObject("pageInfo");
                            String list = pageInfo.getString("list");

                            // The TypeToken subclass keeps the List<InvestListDto> element type
                            // for Gson.
                            Type typeList = new TypeToken<List<InvestListDto>>() {
                            }.getType();
                            List<InvestListDto> investListDto = JsonUtils.parseJsonToList(list ,typeList);

                            // The argument order is consumption, company amount, company coin,
                            // then the parsed list.
                            investView.showInvest(userConsumption, companyAmount, companyCoin,investListDto);
                        } else {
                            String msg = object.getString("msg");
                            investView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                investView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    investView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    investView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getUserAccountInfo() {
        investView.showProgress();
        investModel.getUserAccountInfo(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                investView.hideProgress();
                if (object.has("code")) {
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // "data" is read as text, because getString returns an object's JSON
                            // string, so JsonUtils can map it onto UserDto.
                            String data = object.getString("data");
                            UserDto userDto = JsonUtils.parseJsonToBean(data, UserDto.class);
                            investView.showUserDto(userDto);
                        } else {
                            String msg = object.getString("msg");
                            investView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        // Parse failures only print a stack trace, so the view keeps its old
                        // state.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                investView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    investView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    investView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
