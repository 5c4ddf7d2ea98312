/*
 * Declares roles for a party detail screen. These cover loading details and paged comments,
 * praising, submitting, commenting, cancelling an application, and cancelling, revoking or
 * deleting the activity. Every model method except html takes the party id as a String first, and
 * all take an EPCallBack of JSONObject. Presenter methods match the model ones minus the callback.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CommentDto;
import com.evterix.epark.bean.PartyDetailDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class PartyDetailContract {

    public interface PartyDetailModel {
        void getPartyDetails(String id, EPCallBack<JSONObject> ePCallBack);

        void activityPraise(String id, EPCallBack<JSONObject> ePCallBack);

        void submit(String id, EPCallBack<JSONObject> ePCallBack);

        void html(EPCallBack<JSONObject> ePCallBack);

        /**
         * Comments are paged by pageNo and pageSize, in the same order on presenter and model.
         */
        void getPartyComment(String id, int pageNo, int pageSize, EPCallBack<JSONObject> ePCallBack);

        void createComments(String id, EPCallBack<JSONObject> ePCallBack);

        void cancelApply(String id, EPCallBack<JSONObject> ePCallBack);

        void cancelActivity(String id, EPCallBack<JSONObject> ePCallBack);

        void revokeActivity(String id, EPCallBack<JSONObject> ePCallBack);

        void delete(String id, EPCallBack<JSONObject> ePCallBack);
    }

    public interface PartyDetailPresenter {
        void getPartyDetails(String id);

        void activityPraise(String id);

        void submit(String id);

        void html();

        void getPartyComment(String id, int pageNo, int pageSize);

        void createComments(String id);

        void cancelApply(String id);

        void cancelActivity(String id);

        void revokeActivity(String id);

        void delete(String id);
    }

    public interface PartyDetailView {
        void showProgress();

        void hideProgress();

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showPraise(String s);

        void showCommentResult(String msg);

        void showHtml(String msg);

        void showRevoke(String msg);

        /**
         * showDelete and showCancelResult take no arguments, unlike showRevoke, which receives a
         * message.
         */
        void showDelete();

        void showPartyDetail(PartyDetailDto partyDetailDto);

        /**
         * Only the list comes back, not the pageNo that was requested, so any paging state must be
         * kept by the caller.
         */
        void showCommentList(List<CommentDto> commentDtos);

        void showCancelResult();
    }
}
