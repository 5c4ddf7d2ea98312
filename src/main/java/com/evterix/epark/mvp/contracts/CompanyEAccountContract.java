/*
 * Declares the roles for a company coin account screen. It lists account entries page by page with
 * an int type filter and saves an entry given as a JSON string. The view receives the grouped rows
 * and a header bean together in a single showList call.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyEGroupBean;
import com.evterix.epark.bean.CompanyETopBean;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyEAccountContract {
    public interface CompanyEAccountView {
        void showInfo(String msg);

        /**
         * The CompanyEGroupBean list and the CompanyETopBean header come in one call, so the
         * header refreshes together with the list.
         */
        void showList(List<CompanyEGroupBean> change, CompanyETopBean head);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyEAccountPresenter {
       /**
        * type is passed alongside the page arguments, and the shown code gives it no fixed set of
        * values.
        */
       void listCoinAcc(int pageNo, int size, int type);
       void saveCoin(String json);
    }

    public interface CompanyEAccountModel {
        void listCoinAcc(int pageNo, int size, int type, EPCallBack<JSONObject> callBack);
        void saveCoin(String json,EPCallBack<JSONObject> callBack);

    }
}
