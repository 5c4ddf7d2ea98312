/*
 * Shares six method names between Presenter and Model, the Model adding an EPCallBack<JSONObject>,
 * while the View receives a List<FeedBackListDto>, WeChat binding state, optional result messages
 * and progress toggles.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyFeedBackContract {
    public interface MyFeedBackModel {
        void getFeedBackList(int page, int limit, String type, EPCallBack<JSONObject> callBack);

        void closeWorkOrder(String type, EPCallBack<JSONObject> callBack);

        void createWorkOrderReply(String body_json, EPCallBack<JSONObject> callBack);

        void getIsBindWeChat(EPCallBack<JSONObject> callBack);

        void pushRewardsToWechat(String id, EPCallBack<JSONObject> callBack);

        void pushEvaMoneyToWechat(String orderId, EPCallBack<JSONObject> callBack);
    }

    public interface MyFeedBackView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showList(List<FeedBackListDto> list);

        void showProgress();

        void hideProgress();

        /**
         * Empty by default, so results go unseen unless the View overrides it.
         */
        default void showGetResult(String msg) {}

        /**
         * Takes boxed Booleans, so implementations should expect null as well as true and false.
         */
        void showIsBindWeChat(Boolean isBind, String scene, Boolean flag);

        default void showEvaMoneyResult(String msg) {}
    }

    public interface MyFeedBackPresenter {
        void getFeedBackList(int page, int limit, String type);

        void closeWorkOrder(String type);

        void createWorkOrderReply(String body_json);

        /**
         * Takes scene and loading, but the Model's getIsBindWeChat takes only a callback, so these
         * values never reach the Model and must be held by the Presenter if they are to reach
         * showIsBindWeChat.
         */
        void getIsBindWeChat(String scene, Boolean loading);

        void pushRewardsToWechat(String id);

        void pushEvaMoneyToWechat(String orderId);
    }
}
