/*
 * Declares the view, presenter and model interfaces for a screen that lists DeliveryRecordListDto
 * records by either a community id or a company id. Both presenter requests reappear on the model
 * with an extra EPCallBack<JSONObject>, so the model returns raw JSON while the view receives
 * typed lists.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.DeliveryRecordListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CommunityEnergyRecoardListContract {
    public interface CommunityEnergyRecoardListView {
        /**
         * The body is empty by default, so a view that does not override it ignores every list it
         * is given.
         */
        default void showList(List<DeliveryRecordListDto> dto) {

        }

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CommunityEnergyRecoardListPresenter {
        void requestCommunityRecoardListData(String id);

        void requestCompanyRecoardListData(String id);
    }

    public interface CommunityEnergyRecoardListModel {
        void requestCommunityRecoardListData(String id, EPCallBack<JSONObject> callBack);

        void requestCompanyRecoardListData(String id, EPCallBack<JSONObject> callBack);
    }

}
