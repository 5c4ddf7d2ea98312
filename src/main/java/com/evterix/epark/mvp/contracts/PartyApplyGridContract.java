/*
 * Declares roles for loading the applicants of the party with the given id. The model's result
 * comes through an EPCallBack of JSONObject, and the view receives it as a list of ApplyUserDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ApplyUserDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartyApplyGridContract {

    public interface PartyApplyGridModel {
        void listUser(String id, EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyApplyGridPresenter {
        void listUser(String id);
    }

    public interface PartyApplyGridView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        void showList(List<ApplyUserDto> applyUserDtos);
    }

}
