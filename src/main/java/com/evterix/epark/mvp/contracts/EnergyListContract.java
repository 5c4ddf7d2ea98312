/*
 * Declares the roles for an energy screen. It covers meter lists, meter details by meteredId,
 * records by id, apply data by id, cancelling an apply by id, and batch file uploads. Each model
 * method mirrors a presenter method and adds an EPCallBack<JSONObject>. On the view, only
 * showProgress, hideProgress and showErrorMsg are abstract, and every list and message callback
 * has an empty default.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.EnergyCZListDto;
import com.evterix.epark.bean.EnergyListDto;
import com.evterix.epark.bean.EnergyRecoardListDto;
import com.evterix.epark.bean.EnergyTJListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class EnergyListContract {
    public interface EnergyListView {
        /**
         * The seven show callbacks before showProgress all have empty default bodies. An
         * implementing view overrides only the results it displays, and the rest are ignored.
         */
        default void showInfo(String msg) {

        }

        default void showCZList(List<EnergyCZListDto> list) {

        }

        /**
         * This is a second message callback, separate from showInfo, and it also does nothing by
         * default.
         */
        default void showRelodInfo(String msg) {

        }

        default void showTJList(List<EnergyTJListDto> list) {

        }

        default void showRecoardList(List<EnergyRecoardListDto> list) {

        }

        default void showList(List<EnergyListDto> list) {

        }

        default void showImgUrl(List<String> url) {

        }

        void showProgress();

        void hideProgress();

        void showErrorMsg(String msg);
    }

    public interface EnergyListPresenter {
        void meterlist();

        void requestCZApplyData(String id);

        /**
         * Uploads several MultipartBody.Part objects in one call; the view's matching url
         * callback, showImgUrl, takes a List<String>.
         */
        void batFileUploadJson(List<MultipartBody.Part> part);

        /**
         * Keyed by meteredId, whereas the other single-key requests here name their parameter id.
         */
        void meterdetail(String meteredId);

        void meterczlist(String id);

        void canclePayEnergyapply(String id);
    }

    public interface EnergyListModel {
        /**
         * Takes only the callback, matching meterlist on the presenter, which has no arguments.
         */
        void meterlist(EPCallBack<JSONObject> callBack);

        void requestCZApplyData(String id, EPCallBack<JSONObject> callBack);

        void batFileUploadJson(List<MultipartBody.Part> part, EPCallBack<JSONObject> callBack);

        void meterdetail(String meteredId, EPCallBack<JSONObject> callBack);

        void meterczlist(String id, EPCallBack<JSONObject> callBack);

        void canclePayEnergyapply(String id, EPCallBack<JSONObject> callBack);

    }
}
