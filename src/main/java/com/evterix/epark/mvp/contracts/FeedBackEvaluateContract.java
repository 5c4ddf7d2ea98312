/*
 * Declares presenter, model and view interfaces for rating a feedback item and withdrawing its
 * reward money. Presenter calls take strings, and their model twins add an EPCallBack carrying a
 * JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.FeedbackEvaluateDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class FeedBackEvaluateContract {

    public interface FeedBackEvaluatePresenter {

        /**
         * 获取评论内容（标签等）
         **/
        void preEvaluate(String data);

        /**
         * 提交反馈评论
         **/
        void saveEvaluate(String data);

        /**
         * 提交提现
         **/
        void pushEvaMoneyToWechat(String WorkOrderId);

        /**
         * 判断用户是否绑定微信
         **/
        void getIsBindWeChat( String orderId);
    }

    public interface FeedBackEvaluateModel {

        void preEvaluate(String data,EPCallBack<JSONObject> callBack);

        void saveEvaluate(String data,EPCallBack<JSONObject> callBack);

        void pushEvaMoneyToWechat(String data,EPCallBack<JSONObject> callBack);

        /**
         * Unlike the presenter's getIsBindWeChat, this takes no order id, only the callback.
         */
        void getIsBindWeChat( EPCallBack<JSONObject> callBack);

    }

    public interface FeedBackEvaluateView {

        /**
         * isFinish is a Boolean object rather than boolean, so it may be null and an
         * implementation that unboxes it must allow for that.
         */
        void showInfo(String msg, Boolean isFinish);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showList(List<FeedbackEvaluateDto> mList);

        /**
         * Both default methods have empty bodies, so a view overrides showEvaMoneyResult or
         * showIsBindWeChat only if it shows those results.
         */
        default  void showEvaMoneyResult(String msg){

        }
        default void showIsBindWeChat(Boolean isBand,String url){}

    }
}
