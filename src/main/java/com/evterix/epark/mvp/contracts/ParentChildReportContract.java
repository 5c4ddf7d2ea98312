/*
 * Declares roles for a paged report list. The model takes pageNo and pageSize, but the presenter
 * takes only pageNo and an isRefresh flag. showReports receives its own isRefresh and hasMore
 * flags along with the page.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.ParentChildReportDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

/**
 * 亲子活动举报记录列表 Contract
 */
public class ParentChildReportContract {

    public interface Model {
        void getReports(int pageNo, int pageSize, EPCallBack<JSONObject> callback);
    }

    public interface Presenter {
        void getReports(int pageNo, boolean isRefresh);
    }

    public interface View {
        void showProgress();
        void hideProgress();
        void showErrorMsg(String msg);
        void showReports(List<ParentChildReportDto> list, boolean hasMore, boolean isRefresh);
    }
}
