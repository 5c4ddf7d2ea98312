/*
 * Declares the MVP contract for listing card receipts: one JSON-string call, its model twin with
 * an EPCallBack, and a view that shows progress, errors, info or the receipt list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CardReceiveDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CardReceiveContract {

   public interface CardReceivePresenter {

        void listCardReceive(String json );
    }

    public interface CardReceiveView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the entries already converted to CardReceiveDto.
         */
        void showReceiveList(List<CardReceiveDto> list);
    }

    public interface CardReceiveModel {

        void listCardReceive(String json,EPCallBack<JSONObject> callBack);
    }

}
