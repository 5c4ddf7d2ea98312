/*
 * Loads parent-child reports one page at a time for a ParentChildReportContract.View through a
 * ParentChildReportModel. Each request shows progress, and each callback hides it. On a matching
 * Constans.CODE, the "data.list" array is parsed into ParentChildReportDto items and passed on
 * with "data.hasNextPage" and the caller's refresh flag.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ParentChildReportDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ParentChildReportContract;
import com.evterix.epark.mvp.models.ParentChildReportModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParentChildReportPresenter implements ParentChildReportContract.Presenter {
    /**
     * Page size sent with every request; the page number comes from the caller.
     */
    private static final int ROWS = 10;
    private final ParentChildReportContract.View view;
    private final ParentChildReportContract.Model model;

    public ParentChildReportPresenter(ParentChildReportContract.View view) {
        this.view = view;
        model = new ParentChildReportModel();
    }

    @Override
    public void getReports(int page, boolean refresh) {
        view.showProgress();
        model.getReports(page, ROWS, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                view.hideProgress();
                if (!Constans.CODE.equals(jsonObject.optString("code"))) {
                    view.showErrorMsg(jsonObject.optString("msg", "服务器异常"));
                    return;
                }
                // opt* calls never throw, so a reply with no "data" or no "list" still reaches
                // showReports with an empty list and hasNextPage false.
                JSONObject data = jsonObject.optJSONObject("data");
                JSONArray list = data == null ? null : data.optJSONArray("list");
                // reports starts empty and only gains parsed items, so the view never receives
                // null even when parsing yields null.
                List<ParentChildReportDto> reports = new ArrayList<>();
                if (list != null) {
                    List<ParentChildReportDto> parsed = JsonUtils.parseJsonToList(list.toString(), new TypeToken<List<ParentChildReportDto>>() {
                    }.getType());
                    if (parsed != null) {
                        reports.addAll(parsed);
                    }
                }
                // hasNextPage is true only when "data" exists and its "hasNextPage" is true; a
                // missing flag stops further paging.
                view.showReports(reports, data != null && data.optBoolean("hasNextPage", false), refresh);
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
                view.showErrorMsg(NetWorkManager.isConnection() ? Constans.ERROR_MSG : Constans.NET_ERROR);
            }
        });
    }
}
