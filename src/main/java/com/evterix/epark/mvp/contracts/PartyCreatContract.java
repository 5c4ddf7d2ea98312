/*
 * Declares roles for creating a party. These cover loading prefilled data by id, uploading an
 * image as an OkHttp MultipartBody.Part, listing types for a corpId, saving or submitting the
 * activity, and fetching protocol content. Model methods answer through an EPCallBack of
 * JSONObject. The view splits outcomes across showSave, showSaveDetail, showCommit, showProtocol
 * and showProResult.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.PartyCreateBeforeDto;
import com.evterix.epark.bean.PartyTypeDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class PartyCreatContract {

    public interface PartyCreatModel {
        void getPartybefore(String id, EPCallBack<JSONObject> ePCallBack);

        void upload(MultipartBody.Part image, EPCallBack<JSONObject> ePCallBack);

        void getBookType(String corpId, EPCallBack<JSONObject> ePCallBack);

        void createActivity(String createPartyDto, EPCallBack<JSONObject> ePCallBack);

        void protocol(String adviceNo, EPCallBack<JSONObject> ePCallBack);

        void getProtocol(String adviceNo, EPCallBack<JSONObject> ePCallBack);

        void submitVerify(String content, EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyCreatPresenter {
        void getPartybefore(String id);

        void upload(MultipartBody.Part image);

        void getBookType(String corpId);

        /**
         * The presenter's createActivity adds an int submitFlag that the model method lacks, so
         * any use of that flag happens on the presenter side.
         */
        void createActivity(String createPartyDto, int submitFlag);

        void protocol(String adviceNo);

        void getProtocol(String adviceNo);

        /**
         * The presenter passes an adviceNo here, while the model's submitVerify expects a content
         * string, so the presenter has to build that content.
         */
        void submitVerify(String adviceNo);
    }

    public interface PartyCreatView {
        void showProgress();

        void hideProgress();

        void showBefore(PartyCreateBeforeDto partyCreateBeforeDto);

        void showImgUrl(String imgUrl);

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showTypeList(List<PartyTypeDto> lists);

        void showSave(String msg);

        void showSaveDetail(String msg);

        void showCommit(String msg);

        /**
         * Protocol text arrives together with its signProtocolFlag and signProtocolName as three
         * strings.
         */
        void showProtocol(String content, String signProtocolFlag, String signProtocolName);

        void showProResult();
    }


}
