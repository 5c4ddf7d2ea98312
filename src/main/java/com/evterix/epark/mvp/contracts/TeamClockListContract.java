/*
 * Declares the team attendance list contract. The presenter takes type and month, the model takes
 * the same pair plus an EPCallBack<JSONObject>, and the view receives a list of TeamClockListDto.
 */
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
         * type is the path value of api/team/teamAttendanceList/{type}: 0 a day, 1 a month.
         */
        void teamAttendanceList(int type,String month);
    }

    public interface TeamClockListModel{
        /**
         * type and month keep the presenter's order here, so the path value is the first argument.
         */
        void teamAttendanceList(int type,String month,EPCallBack<JSONObject> callback);
    }
}
