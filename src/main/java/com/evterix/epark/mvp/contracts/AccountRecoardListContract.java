/*
 * Declares the MVP contract for an account record list. The presenter lists records or cancels one
 * by adjust id, and the model mirrors each call with an added EPCallBack for the JSONObject reply.
 * The view shows progress, errors, info text or the parsed records.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.AccountRecoardDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class AccountRecoardListContract {

   public interface AccountRecoardListPresenter {

        void listAccountRecoard();
       /**
        * The model counterpart takes the same adjustId plus the callback.
        */
       void listCancleAccountRecoard(String adjustId);
    }

    public interface AccountRecoardListView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        /**
         * Receives the records already converted to AccountRecoardDto.
         */
        void showReceiveList(List<AccountRecoardDto> list);
        void showInfo(String info);

    }

    public interface AccountRecoardListModel {

        void listAccountRecoard(EPCallBack<JSONObject> callBack);
        void listCancleAccountRecoard(String adjustId,EPCallBack<JSONObject> callBack);
    }

}
