/*
 * Carries one request, memberSuccInfo(attr), from Presenter to Model, which answers via
 * EPCallBack<JSONObject>, while the View receives an order DTO and a goods DTO together in a
 * single showSuccessInfo call, plus messages and progress toggles.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MoblieMemberSuccessGoodsDto;
import com.evterix.epark.bean.MoblieMemberSuccessOrderDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class MoblieMemberSuccessContract {
    public interface MoblieMemberSuccessModel {
        void memberSuccInfo(String attr, EPCallBack<JSONObject> callBack);
    }

    public interface MoblieMemberSuccessView {
        void showInfo(String result);

        void showSuccessInfo(MoblieMemberSuccessOrderDto orderDto, MoblieMemberSuccessGoodsDto goodsDto);

        void showProgress();

        void hideProgress();

        void showErrorMsg(String msg);
    }

    public interface MoblieMemberSuccessPresenter {
        void memberSuccInfo(String attr);
    }
}
