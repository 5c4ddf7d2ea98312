/*
 * Loads one page of team attendance for a date and hands the parsed summary to a view. The
 * constructor builds its own model. getTeamAttendance shows progress and passes the page and date
 * to the model with a callback, and both outcomes of that callback hide progress first. A reply
 * whose code equals Constans.CODE has its data string parsed into a TeamClockHomeDto for showDto.
 * Any other code, or a reply without a code, ends with progress hidden and nothing more shown.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.TeamClockHomeDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.TeamClockHomeContract;
import com.evterix.epark.mvp.models.TeamClockHomeModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamClockHomePresenter implements TeamClockHomeContract.TeamClockHomePresenter{
    private TeamClockHomeContract.TeamClockHomeView clockHomeView;
    private TeamClockHomeModel clockHomeModel;

    public TeamClockHomePresenter(TeamClockHomeContract.TeamClockHomeView clockHomeView) {
        this.clockHomeView = clockHomeView;
        clockHomeModel = new TeamClockHomeModel();
    }
    @Override
    public void getTeamAttendance(int page, String date) {
        clockHomeView.showProgress();
        clockHomeModel.getTeamAttendance(page, date, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                clockHomeView.hideProgress();
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // If data is absent, getString throws, the catch below only prints the
                            // trace, and showDto is never called.
                            TeamClockHomeDto homeDto = JsonUtils.parseJsonToBean(event.getString("data"), TeamClockHomeDto.class);
                            clockHomeView.showDto(homeDto);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String event) {
                clockHomeView.hideProgress();
                // Failure picks between two messages by connectivity: ERROR_MSG while a connection
                // exists, NET_ERROR when offline. This lets the user tell a failed request from
                // having no network.
                if (NetWorkManager.isConnection()) {
                    clockHomeView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    clockHomeView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
