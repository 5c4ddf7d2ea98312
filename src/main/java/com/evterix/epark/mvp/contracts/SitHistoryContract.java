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
         * The lookup is keyed by both app user id and car number. The model takes the same pair in
         * the same order.
         */
        void listSitOrder(String appUserId,String carno);
    }

    public interface SitHistoryModel{
        void listSitOrder(String appUserId,String carno,EPCallBack<JSONObject> callBack);
    }
}
