/*
 * Declares presenter, model and view interfaces for creating a visitor invitation: loading initial
 * data, previewing, sharing, content tags, address search, free-text recognition and the final
 * create. Each presenter method has a model twin that appends an EPCallBack for a JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.bean.VisiteDto;
import com.evterix.epark.bean.VisiteResultDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class InvistContract {

    public interface InvistPresenter {

        /**
         * 邀访创建初始数据
         **/
        void getInviteInit();

        /**
         * 邀访预览
         **/
        void previewInvite(String data);

        /**
         * 邀访分享内容
         **/
        void getShare(int id);

        /**
         * 邀访创建标签
         **/
        void getInviteContentType(String reasonCode);

        /**
         * 邀访创建常用地址搜索
         **/
        void getAddressList(String id);

        /**
         * 邀访创建
         **/
        void inviteCreate(String data);

        /**
         * 通过coze识别邀访内容
         * @param inviteVisitorText 邀访创建的信息
         * */
        void recognizeInviteVisitorText(String inviteVisitorText);
    }

    public interface InvistModel {

        void getInviteInit(EPCallBack<JSONObject> callBack);

        void previewInvite(String data,EPCallBack<JSONObject> callBack);

        /**
         * getShare is the only call in this model keyed by an int id; getAddressList takes its id
         * as a string.
         */
        void getShare(int id,EPCallBack<JSONObject> callBack);

        void getInviteContentType(String reasonCode,EPCallBack<JSONObject> callBack);

        void getAddressList(String id,EPCallBack<JSONObject> callBack);

        void inviteCreate(String data,EPCallBack<JSONObject> callBack);

        /**
         * Takes the same text as the presenter's recognizeInviteVisitorText, here under the
         * parameter name name.
         */
        void recognizeInviteVisitorText(String name,EPCallBack<JSONObject> callBack);

    }

    public interface InvistView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showResult(VisiteResultDto resultDto);

        void showVisiteInit(VisiteDto dto);
        /**
         * These three default methods have empty bodies, so a view may skip recognition, preview
         * and content-type results, while showChangeCommunity and the others above must be
         * implemented.
         */
        default void showCozeRecognizeResult(JSONObject json){}
        default void showInvitePreview(String shareName, String time, String shareLink){}
        default void showRecommendedContentType(String concactMobile, String visiteContentList){}
        void showChangeCommunity(List<CheckedAddress> addressList);
    }

}
