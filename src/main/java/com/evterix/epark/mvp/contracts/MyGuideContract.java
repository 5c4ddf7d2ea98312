/*
 * Routes one request, getGuideList(url), from Presenter to Model, which replies as JSON via
 * EPCallBack, while the View can receive either MyGuideDto or VisitorGuideDto lists through two
 * separate methods.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyGuideContract {
    public interface MyGuideModel {
        void getGuideList(String url, EPCallBack<JSONObject> callBack);
    }

    public interface MyGuideView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        void showList(List<MyGuideDto> list);

        void showProgress();

        void hideProgress();

        void showListGuide(List<VisitorGuideDto> visitorGuideDtos);
    }

    public interface MyGuidePresenter {
        void getGuideList(String url);
    }
}
