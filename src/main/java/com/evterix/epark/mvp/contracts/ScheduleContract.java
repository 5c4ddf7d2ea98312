/*
 * Declares the schedule screen's view, presenter and model as nested interfaces. The view renders
 * results and progress. The presenter is called with plain arguments. The model takes the
 * presenter's arguments plus an EPCallBack<JSONObject>, through which the reply arrives later.
 * Every presenter method has a model method with the same name and the same leading arguments, so
 * a presenter can forward each call one-to-one.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.HomePopDto;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class ScheduleContract {
    public interface ScheduleView{
        void showInfo(String s);
        void showPopDto(HomePopDto dto);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showMarks(List<String> dto, String text);
        void showMarksInfo(List<HomeScheduleBean> dto);
        void showScheduleStatus(String text);
        void showUpDateSchedule();
        void showRemind(String text);
    }

    public interface SchedulePresenter{
        void query(int pageNum);
        void getMark(String month);
        void getMarkInfo(String time);
        void getScheduleStatus(int id,int status);

        void getInsertSchedule(String scheduleInfo);

        void getScheduleDelete(int id);

        void getScheduleRemind(int id,int type);
    }

    public interface ScheduleModel{

        /**
         * Every model method returns void, so a result can only be read inside the callback, never
         * from the call itself.
         */
        void query(int pageNum, EPCallBack<JSONObject> callback);

        void getMark(String month, EPCallBack<JSONObject> callback);
        void getMarkInfo(String time, EPCallBack<JSONObject> callback);
        void getScheduleStatus(int id,int status, EPCallBack<JSONObject> callback);

        void getInsertSchedule(String scheduleInfo, EPCallBack<JSONObject> callback);

        void getScheduleDelete(int id, EPCallBack<JSONObject> callback);

        void getScheduleRemind(int id,int type, EPCallBack<JSONObject> callback);
    }
}
