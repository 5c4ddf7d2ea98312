/*
 * Loads one page of car orders and shows them as TCCarOrderListDto objects. listTcCarOrder shows
 * progress and passes pageNo and pageSize to TCCarOrderListModel, and each callback hides progress
 * first. A success code leads to parsing data.list, and another code shows the reply's "msg".
 * Transport failures show one of two Constans messages, chosen by connectivity.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.TCCarOrderListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.TCCarOrderListContract;
import com.evterix.epark.mvp.models.TCCarOrderListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TCCarOrderListPresenter implements TCCarOrderListContract.TCCarOrderListPresenter {
    private TCCarOrderListContract.TCCarOrderListView carOrderListView;
    private TCCarOrderListModel carOrderModel;

    public TCCarOrderListPresenter(TCCarOrderListContract.TCCarOrderListView carOrderListView) {
        this.carOrderListView = carOrderListView;
        carOrderModel = new TCCarOrderListModel();
    }

    @Override
    public void listTcCarOrder(int pageNo, int pageSize) {
        carOrderListView.showProgress();
        carOrderModel.listTcCarOrder(pageNo, pageSize, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Hidden before parsing, so a caught JSONException cannot leave the indicator up.
                carOrderListView.hideProgress();
                // A reply without "code" ends here with progress hidden and no message shown.
                if (result.has("code")) {
                    try {
                        String sta = result.getString("code");
                        if (Constans.CODE.equals(sta)) {
                            JSONObject object = result.getJSONObject("data");
                            // The TypeToken keeps TCCarOrderListDto as the element type for
                            // JsonUtils.
                            List<TCCarOrderListDto> listDto = JsonUtils.parseJsonToList(object.getString("list"), new TypeToken<List<TCCarOrderListDto>>() {}.getType());
                            carOrderListView.showList(listDto);
                        } else {
                            carOrderListView.showErrorMsg(result.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                carOrderListView.hideProgress();
                // The error argument is not shown; connectivity picks ERROR_MSG or NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    carOrderListView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    carOrderListView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
