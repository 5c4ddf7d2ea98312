/*
 * Declares the per-user monthly attendance contract. The presenter takes typeId and month, the
 * model adds an EPCallBack<JSONObject>, and the view receives a list of TeamClockMonthDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.TeamClockMonthDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class TeamClockMonthContract {

    public interface TeamClockMonthView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showList(List<TeamClockMonthDto> dto);
    }

    public interface TeamClockMonthPresenter{
        void teamAttendanceUser(int typeId,String month);
    }

    public interface TeamClockMonthModel{
        void teamAttendanceUser(int typeId,String month,EPCallBack<JSONObject> callback);
    }
}
