/*
 * Loads a print summary through MyPrintModel and hands it to MyPrintView in one showList call.
 * printList shows progress, and both callbacks hide it before anything else. A success reply
 * carries a data object with four surface counts and a total price, plus a nested resultList whose
 * total and list array are read separately. The list array is parsed into MyPrintDto items. Unlike
 * the other presenters, this catch also reports Constans.ERROR_MSG to the view.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MyPrintDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyPrintContract;
import com.evterix.epark.mvp.models.MyPrintModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPrintPresenter implements MyPrintContract.MyPrintPresenter {
    private MyPrintContract.MyPrintView myPrintView;
    /**
     * The presenter constructs this model itself and uses it for each printList call.
     */
    private MyPrintModel myPrintModel;

    public MyPrintPresenter(MyPrintContract.MyPrintView myPrintView) {
        this.myPrintView = myPrintView;
        this.myPrintModel = new MyPrintModel();
    }

    @Override
    public void printList(String json) {
        // Progress starts before the request and is hidden first in both callbacks.
        myPrintView.showProgress();

        myPrintModel.printList(json, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                myPrintView.hideProgress();

                if (jsonObject.has("code")){
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)){
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Counts and price are read as text and passed on unparsed. Any
                            // missing key throws and an error message is shown.
                            String a3ColorSurfaceCount = data.getString("a3ColorSurfaceCount");
                            String a3MonoSurfaceCount = data.getString("a3MonoSurfaceCount");
                            String a4ColorSurfaceCount = data.getString("a4ColorSurfaceCount");
                            String a4MonoSurfaceCount = data.getString("a4MonoSurfaceCount");
                            String totalPrice = data.getString("totalPrice");

                            // resultList is a nested object; its total is passed on as listTotal,
                            // separate from the surface counts and the price.
                            JSONObject resultList = data.getJSONObject("resultList");
                            String listTotal = resultList.getString("total");

                            // list is read as text and reparsed, so it must hold a JSON array for
                            // parseJsonToList to produce MyPrintDto items.
                            String list = resultList.getString("list");
                            List<MyPrintDto >dtoList= JsonUtils.parseJsonToList(list, new TypeToken<List<MyPrintDto >>() {
                            }.getType());

                            // Argument order matters: the four counts come first, then listTotal,
                            // then totalPrice, which is not the order in which the keys were read.
                            myPrintView.showList(dtoList,a3ColorSurfaceCount,a3MonoSurfaceCount
                            ,a4ColorSurfaceCount,a4MonoSurfaceCount,listTotal,totalPrice);

                        }else {

                            String msg = jsonObject.getString("msg");
                            myPrintView.showErrorMsg(msg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        myPrintView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }else {
                    // Used only when the reply lacks a code key entirely.
                    myPrintView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                myPrintView.hideProgress();

                // When isConnection() returns true, Constans.ERROR_MSG is shown; otherwise
                // Constans.NET_ERROR is shown.
                if (NetWorkManager.isConnection()){
                    myPrintView.showErrorMsg(Constans.ERROR_MSG);

                }else {
                    myPrintView.showErrorMsg(Constans.NET_ERROR);

                }
            }
        });
    }
}
