/*
 * Declares presenter, model and view interfaces for listing workstations. A data string goes to
 * getStationList, its model twin adds an EPCallBack for a JSONObject, and the view receives a list
 * of EPFixedWorkstationDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.EPFixedWorkstationDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class FixedMemberStationContract {

    public interface FixedMemberStationPresenter {

        /**
         * 固定会员可改工位列表
         **/
        void getStationList(String data);

}

    public interface FixedMemberStationModel {

        void getStationList(String data,EPCallBack<JSONObject> callBack);

    }

    public interface FixedMemberStationView {

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showList(List<EPFixedWorkstationDto> list);

    }
}
