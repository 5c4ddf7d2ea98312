/*
 * Pairs the Presenter's getMonthSpaceList and getOnceSpaceList with the Model's
 * getMonthListDataSpace and getOnceListDataSpace despite the differing names, the monthly pair
 * also carrying a time String, while the View gets a List<SitListDto>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.SitListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MoblieMemberListContract {
    public interface MoblieMemberListModel {
        void getMonthListDataSpace(String time, EPCallBack<JSONObject> callBack);

        void getOnceListDataSpace(EPCallBack<JSONObject> callBack);
    }

    public interface MoblieMemberListView {

        void showErrorMsg(String msg);

        void showSitList(List<SitListDto> list);

        void showProgress();

        void hideProgress();

        void showInfo(String result);
    }

    public interface MoblieMemberListPresenter {
        void getMonthSpaceList(String time);

        void getOnceSpaceList();
    }
}
