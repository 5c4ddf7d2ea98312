/*
 * Declares the view, presenter and model for the seat screen. The view has separate outlets for
 * the space list, the pending-order list and the current card. Each model method matches a
 * presenter method and adds an EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.SitBookDto;
import com.evterix.epark.bean.SitCardDto;
import com.evterix.epark.bean.SitListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class SitContract {
    public interface SitView{
        void showInfo(String s);
        void showSitList(List<SitListDto> sitListDtos);
        void showBookList(List<SitBookDto> sitBookDtos);
        void showCardDto(SitCardDto cardDto);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }


    public interface SitPresenter{
        /**
         * getMoveSpace and currCard take no arguments, so their model versions take only the
         * callback.
         */
        void getMoveSpace();
        void listSitOrderWait(String s);
        void currCard();
    }

    public interface SitModel{
        void getMoveSpace(EPCallBack<JSONObject> callBack);
        void listSitOrderWait(String s,EPCallBack<JSONObject> callBack);
        void currCard(EPCallBack<JSONObject> callBack);
    }
}
