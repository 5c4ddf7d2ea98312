/*
 * Declares roles for a page of party applications selected by party id, an int status and pageNo.
 * Presenter and model take identical arguments, apart from the model's EPCallBack of JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.PartyApplyListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartyApplyListContract {

    public interface PartyApplyListModel {
        void getApplyList(String id, int status, int pageNo, EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyApplyListPresenter {
        void getApplyList(String id, int status, int pageNo);
    }

    public interface PartyApplyListView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        /**
         * Alongside the page of PartyApplyListDto, the view gets four separate strings: approver,
         * current, singed and target.
         */
        void showList(String approver, String current, String singed,String target,List<PartyApplyListDto> partyApplyListDtos);
    }

}
