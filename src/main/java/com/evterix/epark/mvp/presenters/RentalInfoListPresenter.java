/*
 * Fetches the rental list for the view it wraps, passing a single request string unchanged to
 * RentalInfoListModel. The flow is showProgress, then the model call, then hideProgress as the
 * first step in either callback. After that comes showList with the parsed list, the server's
 * "msg", or a connectivity-based error constant.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.RentalListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.RentalInfoListContract;
import com.evterix.epark.mvp.models.RentalInfoListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RentalInfoListPresenter implements RentalInfoListContract.RentalInfoListPresenter {
    private RentalInfoListContract.RentalInfoListView rentalInfoListView;
    private RentalInfoListModel rentalInfoListModel;

    public RentalInfoListPresenter(RentalInfoListContract.RentalInfoListView rentalInfoListView) {
        this.rentalInfoListView = rentalInfoListView;
        rentalInfoListModel = new RentalInfoListModel();
    }

    @Override
    public void listRentalInfo(String request) {
        rentalInfoListView.showProgress();
        rentalInfoListModel.listRentalInfo(request, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                rentalInfoListView.hideProgress();
                // A reply without "code" leads to no view call beyond hideProgress.
                if (jsonObject.has("code")) {
                    try {
                        String code = jsonObject.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // The anonymous TypeToken subclass keeps the full generic type
                            // List<RentalListDto> at runtime, which a class literal cannot
                            // express, so JsonUtils can build typed elements.
                            Type type = new TypeToken<List<RentalListDto>>(){}.getType();
                            List<RentalListDto> list =  JsonUtils.parseJsonToList(jsonObject.getString("data"),type);
                            rentalInfoListView.showList(list);
                        } else {
                            String msg = jsonObject.getString("msg");
                            rentalInfoListView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // Parse errors are printed only; showList is never reached and no error
                        // message is shown.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String msg) {
                rentalInfoListView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    rentalInfoListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    rentalInfoListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
