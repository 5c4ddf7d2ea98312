/*
 * Declares the MVP contract for creating, deleting and querying a schedule. Insertion takes a JSON
 * string, while delete and query take int ids. The model adds an EPCallBack receiving the
 * JSONObject reply to each.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ScheduleDetailDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class AddScheduleContract {

   public interface AddSchedulePresenter {

        void getInsertSchedule(String json);
       /**
        * Ids here are ints, unlike the string ids used by other contracts.
        */
       void getScheduleDelete(int  deleteId);
       void query(int  scheduleId);
    }

    public interface AddScheduleView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the queried schedule as a ScheduleDetailDto.
         */
        void showDetailDto(ScheduleDetailDto dto);
    }

    public interface AddScheduleModel {

        void getInsertSchedule(String json,EPCallBack<JSONObject> callBack);
        void getScheduleDelete(int deleteId,EPCallBack<JSONObject> callBack);
        void query(int scheduleId, EPCallBack<JSONObject> callBack);
    }

}
