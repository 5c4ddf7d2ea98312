/*
 * Passes getMeetingEvaluate and getOrderDetails from Presenter to Model, which replies as JSON via
 * EPCallBack, while the View receives a FeedBackListDto through showResult and a MyOderDetailDto
 * through showOder, along with messages and progress toggles.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MyOrderEvaluateSuccessContract {
    public interface MyOrderEvaluateSuccessModel {
        /**
         * Fetches by an id String, while getOrderDetails below takes an int id.
         */
        void getMeetingEvaluate(String id, EPCallBack<JSONObject> callBack);

        void getOrderDetails(int id, EPCallBack<JSONObject> callBack);
    }

    public interface MyOrderEvaluateSuccessView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showResult(FeedBackListDto feedBackListDto);

        void showProgress();

        void hideProgress();

        void showOder(MyOderDetailDto dto);

    }

    public interface MyOrderEvaluateSuccessPresenter {
        void getMeetingEvaluate(String id);

        /**
         * Its int id matches the getOrderDetails in MyOderDetailContract.
         */
        void getOrderDetails(int id);
    }
}
