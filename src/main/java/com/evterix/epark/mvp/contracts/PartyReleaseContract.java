/*
 * Declares roles for the getReleases page of parties, requested by pageNo and pageSize. The model
 * answers through an EPCallBack of JSONObject, and the view receives a list of PartyItemDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartyReleaseContract {

    public interface PartyReleaseModel {
        void getReleases(int pageNo,int pageSize,EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyReleasePresenter {
        void getReleases(int pageNo,int pageSize);
    }

    public interface PartyReleaseView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        void showList(List<PartyItemDto> partyItemDtos);
    }

}
