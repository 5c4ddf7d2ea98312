/*
 * Declares the MVP contract for listing parking spaces: one JSON-string call, its model twin with
 * an EPCallBack, and a view that shows progress, errors, info or the space list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.EPCarParkListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CarSpaceListContract {

   public interface CarSpaceListCardPresenter {

        void listCarSpace(String json );
    }

    public interface CarSpaceListView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the spaces already converted to EPCarParkListDto.
         */
        void showListDto(List<EPCarParkListDto> dto);
    }

    public interface CarSpaceListCardModel {

        void listCarSpace(String json,EPCallBack<JSONObject> callBack);
    }

}
