/*
 * Declares the schedule-detail view, presenter and model. The model repeats each presenter
 * method's name and arguments and adds an EPCallBack<JSONObject> for the asynchronous reply.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ScheduleDetailDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class ScheduleDetailContract {

    public interface ScheduleDetailView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showDetailDto(ScheduleDetailDto dto);
        void showStar(String text);
    }

    public interface ScheduleDetailPresenter{
        void query(int orderId);
        /**
         * The order id is a String here but an int in query, so a caller holding the int must
         * convert it before calling updateStar.
         */
        void updateStar(String orderId);
        void getScheduleDelete(int id);
    }

    public interface ScheduleDetailModel{
        void query(int orderId,EPCallBack<JSONObject> callback);
        void updateStar(String orderId, EPCallBack<JSONObject> callback);
        void getScheduleDelete(int id, EPCallBack<JSONObject> callback);
    }
}
