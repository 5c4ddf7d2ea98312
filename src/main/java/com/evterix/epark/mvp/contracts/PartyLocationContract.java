/*
 * Declares roles for loading communities without any arguments. The model answers through an
 * EPCallBack of JSONObject, and the view receives the result as a list of PartyLocationParentDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.PartyLocationParentDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartyLocationContract {

    public interface PartyLocationModel {
        void getCommunitys(EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyLocationPresenter {
        void getCommunitys();
    }

    public interface PartyLocationView {
        void showProgress();

        void hideProgress();

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showList(List<PartyLocationParentDto> dto);
    }

}
