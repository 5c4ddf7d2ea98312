/*
 * Declares model, presenter and view roles for listing the user's NFC cards and reporting one lost
 * by phone. Model methods receive an EPCallBack of JSONObject instead of returning a value, and
 * presenter methods mirror them without it.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.NfcCardListDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class NfcCardContract {

    public interface NfcCardModel {
        void getUserCardInfo(EPCallBack<JSONObject> ePCallBack);
        void lostCard(String losterPhone,EPCallBack<JSONObject> ePCallBack);
    }

    public interface NfcCardPresenter {
        void getUserCardInfo();
        void lostCard(String losterPhone);
    }

    public interface NfcCardView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showErrorMsg(String errorMsg);
        /**
         * Parking cards and access cards arrive as two separate lists of the same NfcCardListDto
         * type, so they must be sorted into the two groups before the view is called.
         */
        void showList(List<NfcCardListDto> parkingCards, List<NfcCardListDto> accessCards);
        void showLostResult(String lostRet);
    }

}
