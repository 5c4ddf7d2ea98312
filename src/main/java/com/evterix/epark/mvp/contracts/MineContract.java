/*
 * Groups three nested interfaces: a Presenter with three no-argument requests, a View that
 * receives typed DTOs, messages and progress toggles, and a Model whose methods match the
 * Presenter's by name but deliver results as a JSONObject through an EPCallBack.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.HomeBannerDto;
import com.evterix.epark.bean.SitCardDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MineContract {
    public interface MinePresenter {
        void getUserAccountInfo();

        void getHomeBannerInfo();

        void currCard();
    }

    public interface MineView {
        void showInfo(String result);

        void showUserDto(UserDto userDto);

        void showHomeBannerDto(HomeBannerDto homeBannerDto);

        /**
         * Receives the DTO for the currCard request, alongside showUserDto and showHomeBannerDto
         * for the other two.
         */
        void showCardDto(SitCardDto sitCardDto);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    public interface MineModel {
        void getUserAccountInfo(EPCallBack<JSONObject> callBack);

        void getHomeBannerInfo(EPCallBack<JSONObject> callBack);

        void currCard(EPCallBack<JSONObject> epCallBack);
    }
}
