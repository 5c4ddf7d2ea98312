/*
 * Declares the roles for a daily time screen with two date-keyed requests. Each model method adds
 * an EPCallBack<JSONObject>. The view has separate callbacks for a DailyTimeDto and a
 * DailyInfoDto, so the two results arrive independently.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.DailyInfoDto;
import com.evterix.epark.bean.DailyTimeDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class DailyTimeContract {
    public interface DailyTimeView {
        void showInfo(String msg);

        /**
         * showDaily and showDailyInfo are separate callbacks, so a view can receive one result
         * without the other.
         */
        void showDaily(DailyTimeDto daily);

        void showDailyInfo(DailyInfoDto infoDto);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface DailyTimePresenter {
        /**
         * Takes a date string, as doorDate does; both pass through as plain
         * strings.
         */
        void doorInfo(String date);

        void doorDate(String date);
    }

    public interface DailyTimeModel {
        void doorInfo(String date, EPCallBack<JSONObject> call);

        void doorDate(String date, EPCallBack<JSONObject> call);
    }
}
