/*
 * Declares roles for fetching QR data for a party id and an int signFlag. The model answers
 * through an EPCallBack of JSONObject, and the view receives one PartySignDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.PartySignDto;
import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class PartySignContract {

    public interface PartySignModel {
        void getQrList(String id,int signFlag,EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartySignPresenter {
        void getQrList(String id,int signFlag);
    }

    public interface PartySignView {
        void showProgress();
        void hideProgress();
        void showInfo(String msg);
        void showErrorMsg(String msg);
        void showResult(PartySignDto partySignDto);
    }

}
