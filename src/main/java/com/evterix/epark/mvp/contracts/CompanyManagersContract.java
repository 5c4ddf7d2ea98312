/*
 * Declares the roles for listing community managers in three ways: with no filter, by community id
 * plus orderResource, or by order id. Each model method mirrors a presenter method with an added
 * EPCallBack<JSONObject>. The view receives a boolean alongside the CommunityManagerDto list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CommunityManagerDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyManagersContract {
    public interface CompanyManagersView {
        void showInfo(String msg);

        /**
         * The flleId boolean arrives together with the list in one call, so the two refresh
         * together.
         */
        void showList(boolean flleId, List<CommunityManagerDto> dto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyManagersPresenter {
       void getCommunityManger();
       /**
        * Narrows the manager lookup by community id and orderResource; getOrderCommunityManger
        * instead looks up by order id.
        */
       void getCommunityMangerSpaceId(String communityId,String orderResource);
       void getOrderCommunityManger(String orderId);
    }

    public interface CompanyManagersModel {
        /**
         * The no-argument variant takes only the callback, so any filtering happens in the
         * implementing code.
         */
        void getCommunityManger(EPCallBack<JSONObject> call);
        void getCommunityMangerSpaceId(String communityId,String orderResource,EPCallBack<JSONObject> call);
        void getOrderCommunityManger(String orderId,EPCallBack<JSONObject> call);
    }

}
