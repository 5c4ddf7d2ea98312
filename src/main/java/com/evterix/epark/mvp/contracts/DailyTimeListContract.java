/*
 * Defines the roles for a paged list of door punches on a date. The model adds an
 * EPCallBack<JSONObject> to the presenter's arguments. The view receives a DailyDto summary with
 * the DailyListDto rows.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.DailyDto;
import com.evterix.epark.bean.DailyListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class DailyTimeListContract {
    public interface DailyTimeListView {
        void showInfo(String msg);

        /**
         * The summary and the rows arrive in one call, so they update together.
         */
        void showResult(DailyDto daily, List<DailyListDto> list);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface DailyTimeListPresenter {
        void getDoorPunchList(String date, int pageNo, int pageSize);
    }

    public interface DailyTimeListModel {
        void getDoorPunchList(String date, int pageNo, int pageSize, EPCallBack<JSONObject> call);
    }
}
