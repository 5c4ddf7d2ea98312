/*
 * Fetches the team attendance list for a type and date, and drops replies that a later call has
 * superseded. Each call increments latest and captures the new number. Both callbacks return at
 * once unless that number is still the latest, so an older reply neither hides progress nor
 * replaces the list. A successful reply is read as data.list and parsed with a Gson TypeToken into
 * TeamClockListDto items. A failure chooses its message from the connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.TeamClockListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.TeamClockListContract;
import com.evterix.epark.mvp.models.TeamClockListModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamClockListPresenter implements TeamClockListContract.TeamClockListPresenter{
    private TeamClockListContract.TeamClockListView listView;
    private TeamClockListModel listModel;
    /**
     * The number of the latest request. A reply to an earlier one is dropped, as a newer search,
     * date or page has replaced it.
     */
    private int latest;

    public TeamClockListPresenter(TeamClockListContract.TeamClockListView listView) {
        this.listView = listView;
        listModel = new TeamClockListModel();
    }

    @Override
    public void teamAttendanceList(int type, String date) {
        listView.showProgress();
        // The pre-increment makes the captured value the number just issued. For example, calls A
        // and B get 1 and 2. When A's reply arrives after B has started, it sees latest equal to 2
        // and is dropped.
        final int request = ++latest;
        listModel.teamAttendanceList(type, date, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject event) {
                // Progress stays visible for a stale reply because the newer request still owns it
                // and hides it when its own reply arrives.
                if (request != latest) return;
                listView.hideProgress();
                if (event.has("code")) {
                    try {
                        String code = event.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject json = event.getJSONObject("data");
                            String list = json.getString("list");
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, which a plain List.class would lose.
                            List<TeamClockListDto> datas = JsonUtils.parseJsonToList(list, new TypeToken<List<TeamClockListDto>>(){}.getType());
                            listView.showList(datas);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFaild(String event) {
                if (request != latest) return;
                listView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    listView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    listView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }
}
