/*
 * Declares presenter, model and view interfaces for parking cards: loading account info, reporting
 * a card lost and recovering it. Each model method appends an EPCallBack for a JSONObject. The
 * view receives a UserDto and separate lost and find results, each as a URL string.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MemberCardContract {

    public interface MemberCardPresenter {

        /**
         * 获取用户的所有车辆停车卡信息
         **/
        void getUserAccountInfo();

        /**
         * 车辆挂失接口
         **/
        void lostCard(String data);

        /**
         * 车辆找回接口
         **/
        void findCard(String data);
    }

    public interface MemberCardModel {

        void getUserAccountInfo(EPCallBack<JSONObject> callBack);

        void lostCard(String data, EPCallBack<JSONObject> callBack);

        void findCard(String data, EPCallBack<JSONObject> callBack);
    }

    public interface MemberCardView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showUserDto(UserDto dto);

        void showLostResult(String url);

        void showFindResult(String url);
    }
}
