/*
 * Fetches one user's attendance list for a date and shows it, using the same request numbering as
 * the team list. Each call takes the next number in latest, and a callback acts only if no newer
 * call has been made since. A successful reply is read as data.list and parsed into
 * TeamClockMonthDto items for showList. On failure the current request only hides progress; no
 * message is passed to the view.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.TeamClockMonthDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.TeamClockMonthContract;
import com.evterix.epark.mvp.models.TeamClockMonthModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamClockMonthPresenter implements TeamClockMonthContract.TeamClockMonthPresenter{
    private TeamClockMonthContract.TeamClockMonthView monthView;
    private TeamClockMonthModel monthModel;
    /**
     * The number of the latest request. A reply to an earlier one is dropped, as a newer search,
     * month or page has replaced it.
     */
    private int latest;

    public TeamClockMonthPresenter(TeamClockMonthContract.TeamClockMonthView monthView) {
        this.monthView = monthView;
        monthModel = new TeamClockMonthModel();
    }

    @Override
    public void teamAttendanceUser(int userId, String date) {
        monthView.showProgress();
        // The number is taken after showProgress is called. Both callbacks of the newest request
        // hide progress, so the indicator is cleared by the newest reply.
        final int request = ++latest;
        monthModel.teamAttendanceUser(userId, date, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                if (request != latest) return;
                monthView.hideProgress();
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject json = event.getJSONObject("data");
                            // The data object must contain a list field. Otherwise getString
                            // throws, the catch prints the trace and showList is skipped, although
                            // progress has already been hidden.
                            String list = json.getString("list");
                            List<TeamClockMonthDto> datas = JsonUtils.parseJsonToList(list, new TypeToken<List<TeamClockMonthDto>>(){}.getType());
                            monthView.showList(datas);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String event) {
                if (request != latest) return;
                monthView.hideProgress();

            }
        });
    }
}
