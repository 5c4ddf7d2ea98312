/*
 * Declares roles for listing rental information from a single request body string. The model
 * answers through an EPCallBack of JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.RentalListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class RentalInfoListContract {

    public interface RentalInfoListModel {
        void listRentalInfo(String body,EPCallBack<JSONObject> ePCallBack);
    }

    public interface RentalInfoListPresenter {
        void listRentalInfo(String body);
    }

    public interface RentalInfoListView {
        void showProgress();

        void hideProgress();

        /**
         * showList has an empty default body, so a view that does not override it discards the
         * loaded list.
         */
        default void showList(List<RentalListDto> rentalListDtos){}

        void showErrorMsg(String msg);
    }

}
