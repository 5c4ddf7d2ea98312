/*
 * Declares roles for the getVerifyLater page of parties, requested by pageNo and pageSize. The
 * model answers through an EPCallBack of JSONObject, and the view receives a list of PartyItemDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartyListContract {

    public interface PartyListModel {
        void getVerifyLater(int pageNo,int pageSize,EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyListPresenter {
        void getVerifyLater(int pageNo,int pageSize);
    }

    public interface PartyListView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        void showList(List<PartyItemDto> dto);
    }

}
