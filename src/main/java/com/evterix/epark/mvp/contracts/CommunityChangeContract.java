/*
 * Declares the MVP contract for switching community. It has three argument-free fetches for space
 * type, group and range type, each with a model twin taking an EPCallBack. The view shows a
 * community list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CommunityDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CommunityChangeContract {

   public interface CommunityChangePresenter {

        /**
         * None of the three fetches takes an argument; the model variants take only the callback.
         */
        void getSpaceType();
        void getSpaceGroup();
        void getSpaceRangeType();

    }

    public interface CommunityChangeView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * The view has this single result method for all three fetches.
         */
        void showCommunity(List<CommunityDto> dtoList);

    }

    public interface CommunityChangeModel {

        void getSpaceType(EPCallBack<JSONObject> callBack);
        void getSpaceGroup(EPCallBack<JSONObject> callBack);
        void getSpaceRangeType(EPCallBack<JSONObject> callBack);
    }

}
