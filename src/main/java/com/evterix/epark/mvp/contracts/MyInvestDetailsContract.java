/*
 * Carries a single request, getOrderInfoDetails(id), from Presenter to Model, which replies as
 * JSON via EPCallBack, while the View takes a BoardRoomDto and a ShowerDto together in one
 * showDetailInfo call.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.BoardRoomDto;
import com.evterix.epark.bean.ShowerDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MyInvestDetailsContract {
    public interface MyInvestDetailsModel {
        void getOrderInfoDetails(String id, EPCallBack<JSONObject> callBack);
    }

    public interface MyInvestDetailsView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showDetailInfo(BoardRoomDto boardRoomDto, ShowerDto showerDto);

        void showProgress();

        void hideProgress();
    }

    public interface MyInvestDetailsPresenter {
        void getOrderInfoDetails(String id);
    }
}
