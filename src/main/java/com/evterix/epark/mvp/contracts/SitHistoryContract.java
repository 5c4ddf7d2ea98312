package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.SitBookDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class SitHistoryContract {

    public interface SitHistoryView{
        void showHistoryList(List<SitBookDto> sitBookDtos);
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface SitHistoryPresenter{
        /**
         * The lookup takes the paging body and the card id. The model takes the same pair in the
         * same order.
         */
        void listSitOrder(String body,String cardId);
    }

    public interface SitHistoryModel{
        void listSitOrder(String body,String cardId,EPCallBack<JSONObject> callBack);
    }
}
