/*
 * Backs the bill screen with two requests to MyBillModel. listFundRecord loads grouped fund
 * records for showList, and getCountBillType loads entries for showPop. Both compare the reply's
 * "code" with Constans.CODE and turn JSON text into typed lists with JsonUtils.parseJsonToList and
 * a Gson TypeToken. Only listFundRecord drives the progress indicator. When the request itself
 * fails, both choose Constans.ERROR_MSG or Constans.NET_ERROR from NetWorkManager.isConnection().
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.BillGroupBean;
import com.evterix.epark.bean.BillPopDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyBillContract;
import com.evterix.epark.mvp.models.MyBillModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBillPresenter implements MyBillContract.MyBillPresenter {
    /**
     * The single view that receives lists, popup entries and error messages; it is fixed at
     * construction.
     */
    private MyBillContract.MyBillView myBillView;
    private MyBillModel myBillModel;

    public MyBillPresenter(MyBillContract.MyBillView myBillView) {
        this.myBillView = myBillView;
        myBillModel = new MyBillModel();
    }

    /**
     * Sends the request body as given. A success reply must hold "data" as an object whose "list"
     * entry becomes the List<BillGroupBean> passed to showList.
     */
    @Override
    public void listFundRecord(String body) {
        myBillView.showProgress();
        myBillModel.listFundRecord(body, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                myBillView.hideProgress();
                if (result.has("code")){
                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            JSONObject jsonObject=result.getJSONObject("data");
                            String list=jsonObject.getString("list");
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, so Gson can build BillGroupBean elements instead of untyped
                            // maps.
                            List<BillGroupBean> moblieMemberBillInfos= JsonUtils.parseJsonToList(list,new TypeToken<List<BillGroupBean>>(){}.getType());
                            myBillView.showList(moblieMemberBillInfos);
                        }else {
                            String msg=result.getString("msg");
                            myBillView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing "data" object or "list" entry is reported to the user with the
                        // generic message, not just logged.
                        myBillView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else{
                    // A body with no "code" key is shown as a fixed error text rather than any
                    // server message.
                    myBillView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                myBillView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    myBillView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myBillView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    /**
     * Loads the entries for showPop without touching the progress indicator. Here "data" itself is
     * the JSON list, parsed into BillPopDto items.
     */
    @Override
    public void getCountBillType() {
        myBillModel.getCountBillType(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result.has("code")){
                    try {
                        String code=result.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data=result.getString("data");
                            List<BillPopDto> billPopDtos=JsonUtils.parseJsonToList(data,new TypeToken<List<BillPopDto>>(){}.getType());
                            myBillView.showPop(billPopDtos);
                        }else {
                            String msg=result.getString("msg");
                            myBillView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Unlike listFundRecord, a parse failure here is only printed, and the
                        // view receives no message.
                        e.printStackTrace();
                    }
                }else{
                    myBillView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String msg) {
                // There is no hideProgress in this path, matching the absence of showProgress at
                // the start of this method.
                if (NetWorkManager.isConnection()) {
                    myBillView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    myBillView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
