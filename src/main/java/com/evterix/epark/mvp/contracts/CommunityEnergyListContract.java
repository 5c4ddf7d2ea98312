/*
 * Declares the MVP contract for a community energy list. One presenter call takes company,
 * community and data-cycle strings, and its model twin adds an EPCallBack receiving a JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CommunityEnergyListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CommunityEnergyListContract {

   public interface CommunityEnergyListPresenter {

        /**
         * All three identifiers are passed as strings.
         */
        void requestCommunityEnergyListData(String companyId,String communityId,String dataCycle);
    }

    public interface CommunityEnergyListView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);

        /**
         * Has a default empty body, so a view that does not override it ignores the result.
         */
        default void showList(List<CommunityEnergyListDto> list){};
    }

    public interface CommunityEnergyListModel {

        void requestCommunityEnergyListData(String companyId,String communityId,String dataCycle,EPCallBack<JSONObject> callBack);
    }

}
