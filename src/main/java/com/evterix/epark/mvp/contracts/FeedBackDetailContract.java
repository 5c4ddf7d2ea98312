/*
 * Declares presenter, model and view interfaces for one feedback item's detail screen, where data
 * strings go in and a FeedBackListDto comes out to the view. Each presenter method has a model
 * twin with the same string plus an EPCallBack for a JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class FeedBackDetailContract {

    public interface FeedBackDetailPresenter {

        /**
         * 获取反馈详情
         **/
        void getFeedBackDetail(String data);

        /**
         * 点击提交---（包括反馈继续追问和评价）
         **/
        void createWorkOrderReply(String data);
}

    public interface FeedBackDetailModel {

        void getFeedBackDetail(String data,EPCallBack<JSONObject> callBack);

        void createWorkOrderReply(String data,EPCallBack<JSONObject> callBack);

    }

    public interface FeedBackDetailView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showResult(FeedBackListDto dto);

    }
}
