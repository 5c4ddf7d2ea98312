/*
 * Declares the visitor-matter contract. The presenter takes an appUserId, the model adds an
 * EPCallBack<JSONObject>, and the view receives a list of VisitorMatterDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.VisitorMatterDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class VisitorMatterContract {

    public interface VisitorMatterView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();
        void showList(List<VisitorMatterDto> s);
    }

    public interface VisitorMatterPresenter{
        void getMatter(String appUserId);
    }

    public interface VisitorMatterModel{
        void getMatter(String appUserId,EPCallBack<JSONObject> callBack);
    }
}
