/*
 * Declares the MVP contract for a company application history. It has one argument-free presenter
 * call, its model twin taking an EPCallBack, and a view that shows the result as a list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ApplyCompanyHistoryDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class ApplyCompanyHistoryContract {

   public interface ApplyCompanyHistoryPresenter {

        void applyHistory();
    }

    public interface ApplyCompanyHistoryView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the history entries already converted to ApplyCompanyHistoryDto.
         */
        void showList(List<ApplyCompanyHistoryDto> dto);
    }

    public interface ApplyCompanyHistoryModel {

        void applyHistory( EPCallBack<JSONObject> callBack);
    }

}
