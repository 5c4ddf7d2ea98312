/*
 * Declares roles for a paged list of parties. Presenter and model both take pageNo and pageSize,
 * and the view receives the page as a list of PartyItemDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartyCanContract {

    public interface PartyCanModel {
        void getMyPartic(int pageNo,int pageSize,EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyCanPresenter {
        void getMyPartic(int pageNo,int pageSize);
    }

    public interface PartyCanView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        void showList(List<PartyItemDto> dto);
    }

}
