/*
 * Requests meter lists for the metering screen and sends the parsed rows to the view. Both methods
 * show the progress, call the model with their params string, and hide the progress in either
 * callback, logging the reply code or the failure text. On a matching code the meters sit in a
 * nested array, data.data, which is parsed into MeterListDto rows for showList. A reply with
 * another code or without "code" sends nothing to the view, and a failure is only logged.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.MeterListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.EnergyMeterListContract;
import com.evterix.epark.mvp.models.EnergyMeterLisModel;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 分表计量 presenter层  </p>
 *
 */

public class EnergyMeterLisPresenter implements EnergyMeterListContract.EnergyMeterLisPresenter{
    private EnergyMeterListContract.EnergyMeterLisView meterLisView;
    private EnergyMeterLisModel meterLisModel;

    public EnergyMeterLisPresenter(EnergyMeterListContract.EnergyMeterLisView meterLisView){
        this.meterLisView = meterLisView;
        this.meterLisModel = new EnergyMeterLisModel();
    }

    @Override
    public void getMeterList(String params) {
        meterLisView.showProgress();
        meterLisModel.getMeterList(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                meterLisView.hideProgress();
                LogUtil.logI("jsonObject");
                if (jsonObject.has("code")){
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        LogUtil.logI("CODE = "+code);
                        if (Constans.CODE.equals(code)) {
                            // The rows are nested one level down: the top "data" is an object
                            // whose own "data" key holds the array, as in {"code":...,
                            // "data":{"data":[...]}}.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray dataArray = data.getJSONArray("data");

                            // The array is turned back into text because JsonUtils.parseJsonToList
                            // takes a JSON string.
                            List<MeterListDto> meterListDtos = JsonUtils.parseJsonToList(dataArray.toString(), new TypeToken<List<MeterListDto>>(){}.getType());
                            meterLisView.showList(meterListDtos);
                        } else{
                            // If "msg" is absent, getString throws into the catch below.
                            jsonObject.getString("msg");
                        }
                    } catch (JSONException e) {
                        // A missing key, or a "data" that is not an object holding an array, ends
                        // the callback here after printing the trace.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // Beyond hiding the progress, the view is told nothing about the failure.
                LogUtil.logI("errorMsg = "+errorMsg);
                meterLisView.hideProgress();
            }
        });
    }

    /**
     * Calls a different model request but parses the reply exactly as getMeterList does, into
     * MeterListDto rows shown through the same showList.
     */
    @Override
    public void getCompanyList(String params) {
        meterLisView.showProgress();
        meterLisModel.getCompanyList(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                meterLisView.hideProgress();
                LogUtil.logI("jsonObject");
                if (jsonObject.has("code")){
                    String code = null;
                    try {
                        code = jsonObject.getString("code");
                        LogUtil.logI("CODE = "+code);
                        if (Constans.CODE.equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray dataArray = data.getJSONArray("data");

                            List<MeterListDto> meterListDtos = JsonUtils.parseJsonToList(dataArray.toString(), new TypeToken<List<MeterListDto>>(){}.getType());
                            meterLisView.showList(meterListDtos);
                        } else{
                            jsonObject.getString("msg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                LogUtil.logI("errorMsg = "+errorMsg);
                meterLisView.hideProgress();
            }
        });
    }
}
