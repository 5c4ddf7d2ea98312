/*
 * Pairs the Presenter's five methods with Model methods of the same names, the Model adding an
 * EPCallBack<JSONObject>, while the View receives an order DTO, a List<FeedbackEvaluateDto>,
 * messages with a flag, progress toggles and two optional WeChat results.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.bean.MyOderDetailDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyOrderEvaluateContract {
    public interface MyOrderEvaluateModel {
        void getOrderDetails(int id, EPCallBack<JSONObject> callBack);

        void getIsBindWeChat(EPCallBack<JSONObject> callBack);

        /**
         * The Model names this parameter id, while the presenter's pushEvaMoneyToWechat names the
         * same String orderId.
         */
        void pushEvaMoneyToWechat(String id, EPCallBack<JSONObject> callBack);

        void preMeetingEvaluate(String id, EPCallBack<JSONObject> callBack);

        void saveMeetingEvaluate(String body_json, EPCallBack<JSONObject> callBack);


    }

    public interface MyOrderEvaluateView {
        /**
         * flag is a boxed Boolean and can be null.
         */
        void showInfo(String result, Boolean flag);

        void showErrorMsg(String msg);

        void showOder(MyOderDetailDto dto);

        void showProgress();

        void hideProgress();

        void showList(List<FeedbackEvaluateDto> list);

        /**
         * Empty by default, so a View that does not override it drops the binding result.
         */
        default void showIsBindWeChat(Boolean isBindWeChat, String scene) {}

        default void showEvaMoneyResult(String msg) {}

    }

    public interface MyOrderEvaluatePresenter {
        void getOrderDetails(int id);

        /**
         * Takes a scene that the Model's getIsBindWeChat does not accept, so the Presenter must
         * keep it if showIsBindWeChat is to receive it.
         */
        void getIsBindWeChat(String scene);

        void pushEvaMoneyToWechat( String orderId);

        void preMeetingEvaluate( String id);

        void saveMeetingEvaluate( String body_json);


    }
}
