/*
 * Declares the contract for one seat order's detail. The presenter takes an orderId string, the
 * model adds an EPCallBack<JSONObject>, and the view receives a single SitBookDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.SitBookDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class SitHistoryDetailContract {

    public interface SitHistoryDetailView{
        void showDetail(SitBookDto sitBookDto);
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface SitHistoryDetailPresenter{
        void getSitDetail(String orderId);
    }

    public interface SitHistoryDetailModel{
        void getSitDetail(String orderId,EPCallBack<JSONObject> callBack);
    }
}
