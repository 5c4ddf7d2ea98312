/*
 * Declares the team attendance home contract. The presenter takes pageNum and month, the model
 * takes the same pair plus an EPCallBack<JSONObject>, and the view receives one TeamClockHomeDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.TeamClockHomeDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class TeamClockHomeContract {
    public interface TeamClockHomeView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showDto(TeamClockHomeDto dto);
    }

    public interface TeamClockHomePresenter{
        void getTeamAttendance(int pageNum,String month);
    }

    public interface TeamClockHomeModel{
        void getTeamAttendance(int pageNum,String month,EPCallBack<JSONObject> callback);
    }
}
