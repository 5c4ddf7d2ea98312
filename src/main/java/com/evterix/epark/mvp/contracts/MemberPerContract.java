/*
 * Declares presenter, model and view interfaces for fetching a list of member benefits with no
 * input. getPer's model twin takes only an EPCallBack for a JSONObject, and the view receives a
 * MemberPerDto list.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MemberPerDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MemberPerContract {

    public interface MemberPerPresenter {

        /** 权益列表                             **/
        void getPer();
        
        
}

    public interface MemberPerModel {

        void getPer(EPCallBack<JSONObject> callBack);
        
    }

    public interface MemberPerView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showPerList(List<MemberPerDto> mList);

    }
}
