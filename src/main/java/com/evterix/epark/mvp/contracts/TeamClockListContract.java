package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.TeamClockListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class TeamClockListContract {

    public interface TeamClockListView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showList(List<TeamClockListDto> dto);
    }

    public interface TeamClockListPresenter{
        /**
         * The user id is an int here, while other contracts pass a String app user id.
         */
        void teamAttendanceList(int type,String month);
    }

    public interface TeamClockListModel{
        void teamAttendanceList(int type,String month,EPCallBack<JSONObject> callback);
    }
}
