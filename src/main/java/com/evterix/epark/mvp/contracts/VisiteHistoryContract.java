/*
 * Declares the visit-history contract. getVisiteInfo queries by car number and appUserId. getShare
 * fetches share data by int id, which the view receives as path, title and content. Model methods
 * add an EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class VisiteHistoryContract {
    public interface VisiteHistoryView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showHistoryInfo(VisiteHistoryDto dtos);
        void showMsg(String path,String title,String content);
    }

    public interface VisiteHistoryPresenter {
        void getVisiteInfo(String carno, String appUserId);
        void getShare(int id);
    }

    public interface VisiteHistoryModel {
        void getVisiteInfo(String carno,String appUserId,EPCallBack<JSONObject> callBack);
        void getShare(int id,EPCallBack<JSONObject> callBack);
    }
}
