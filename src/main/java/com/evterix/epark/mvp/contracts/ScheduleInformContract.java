/*
 * Declares the view, presenter and model for paged inform messages and marking one as read. The
 * model repeats each presenter signature with a trailing EPCallBack<JSONObject>.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.InformSysDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class ScheduleInformContract {

    public interface ScheduleInformView{
        void showInfo(String s);
        void showList(List<InformSysDto> list);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
    }

    public interface ScheduleInformPresenter {
        /**
         * pageNum and pageSize follow Id in the same order in the model method, so swapping them
         * changes which page is requested.
         */
        void getTypeMsgList(int Id,int pageNum, int pageSize);
        void getInformRead(int informId, String userId);
    }

    public interface ScheduleInformModel{
        void getTypeMsgList(int Id,int pageNum, int pageSize,EPCallBack<JSONObject> callback);
        void getInformRead(int informId, String userId,EPCallBack<JSONObject> callback);
    }
}
