/*
 * Declares roles for a schedule keyed by an applyTimeStart string, with one request for the
 * schedule list and one for marks. Model methods answer through an EPCallBack of JSONObject.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class ScheContract {

    public interface ScheModel {
        void getScheduleList(String applyTimeStart, EPCallBack<JSONObject> ePCallBack);

        void getMark(String applyTimeStart, EPCallBack<JSONObject> ePCallBack);
    }

    public interface SchePresenter {
        void getScheduleList(String applyTimeStart);

        void getMark(String applyTimeStart);
    }

    public interface ScheView {
        void showProgress();

        void hideProgress();

        /**
         * Mark times come as a list of strings with a String key, whereas showMarksInfo takes an
         * int key alongside HomeWaitDto items.
         */
        void showMarks(List<String> ctime, String key);

        void showInfo(String ret);

        void showErrorMsg(String msg);

        void showMarksInfo(List<HomeWaitDto> homeWaitDtos, int key);
    }
}
