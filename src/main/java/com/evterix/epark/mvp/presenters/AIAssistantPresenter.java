/*
 * Runs the AI assistant's two server calls, channel availability and an auth code, and passes each
 * result to the view the presenter was built with. beginRequest and finishCurrentRequest bracket
 * every call. The first lets only one call run at a time, and only for a signed-in user who has
 * agreed; it also records that user and the login session. The second drops replies from an older
 * round and replies that arrive after the login changed. cancel starts a new round, so any reply
 * still in flight is ignored.
 */
package com.evterix.epark.mvp.presenters;

import android.content.Context;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AIAssistantContract;
import com.evterix.epark.mvp.models.AIAssistantModel;
import com.evterix.epark.utils.AIAssistantResponse;
import com.evterix.epark.utils.SharePrefUtil;

import org.json.JSONObject;

public class AIAssistantPresenter implements AIAssistantContract.AIAssistantPresenter {

    private final Context context;
    private final AIAssistantContract.AIAssistantView aiView;
    /**
     * The constructor used sets one of these two views and leaves the other null, so each instance
     * serves only the matching request method.
     */
    private final AIAssistantContract.AvailabilityView availabilityView;
    private final AIAssistantContract.AuthCodeView authCodeView;
    private final AIAssistantModel aiModel;
    /**
     * True from beginRequest until the current round's reply arrives or cancel runs; while it is
     * true, new requests are refused rather than queued.
     */
    private boolean requesting;
    /**
     * Round counter that each request and each cancel raises by one. Callbacks compare it with the
     * value captured at start: a request captures 1, cancel makes it 2, so the late reply for
     * round 1 is dropped.
     */
    private long generation;
    private long requestSession;
    private String requestUser;

    public AIAssistantPresenter(Context context, AIAssistantContract.AvailabilityView aiView) {
        this.context = context.getApplicationContext();
        this.aiView = aiView;
        this.availabilityView = aiView;
        this.authCodeView = null;
        this.aiModel = new AIAssistantModel();
    }

    public AIAssistantPresenter(Context context, AIAssistantContract.AuthCodeView aiView) {
        this.context = context.getApplicationContext();
        this.aiView = aiView;
        this.availabilityView = null;
        this.authCodeView = aiView;
        this.aiModel = new AIAssistantModel();
    }

    @Override
    public void getAvailability() {
        // An instance built for the auth-code view ignores this call without any message.
        if (availabilityView == null) {
            return;
        }
        if (!beginRequest()) {
            return;
        }
        final long round = generation;
        aiModel.getAvailability(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (!finishCurrentRequest(round)) {
                    return;
                }
                // A reply that arrives but is not a success is dropped silently; only onFaild
                // reaches showErrorMsg.
                if (jsonObject != null && AIAssistantResponse.isSuccess(jsonObject)) {
                    availabilityView.showChannelAvailability(AIAssistantResponse.isEnabled(jsonObject), AIAssistantResponse.isTTLockEnabled(jsonObject));
                }
            }

            @Override
            public void onFaild(String s) {
                if (finishCurrentRequest(round)) {
                    aiView.showErrorMsg(Constans.ERROR_MSG);
                }
            }
        });
    }

    @Override
    public void getAuthCode() {
        if (authCodeView == null) {
            return;
        }
        if (!beginRequest()) {
            return;
        }
        final long round = generation;
        aiModel.getAuthCode(new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (!finishCurrentRequest(round)) {
                    return;
                }
                // An empty code is treated as a failure and reported with the generic error
                // message.
                String authCode = AIAssistantResponse.authCode(jsonObject);
                if (authCode.isEmpty()) {
                    aiView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    authCodeView.showAIAssistantAuthCode(authCode);
                }
            }

            @Override
            public void onFaild(String s) {
                if (finishCurrentRequest(round)) {
                    aiView.showErrorMsg(Constans.ERROR_MSG);
                }
            }
        });
    }

    private boolean beginRequest() {
        if (requesting) {
            return false;
        }
        // "-1" is the default when no user id is stored; a nonzero agreement time is also
        // required, and a refused start changes no state.
        String currentUser = SharePrefUtil.getString(context, Constans.USERID, "-1");
        if ("-1".equals(currentUser) || currentUser.isEmpty()
                || SharePrefUtil.getLong(context, Constans.AGREETIME, 0) == 0) {
            return false;
        }
        requestUser = currentUser;
        // Recorded so finishCurrentRequest can tell whether the user logged out or switched while
        // the call was pending.
        requestSession = SharePrefUtil.getLoginSessionGeneration();
        generation++;
        requesting = true;
        return true;
    }

    private boolean finishCurrentRequest(long round) {
        // A stale round must not clear requesting, because a newer request may now own it.
        if (round != generation) {
            return false;
        }
        // Cleared before the login checks, so a reply discarded because the login changed still
        // unblocks the next request.
        requesting = false;
        return requestSession == SharePrefUtil.getLoginSessionGeneration()
                && requestUser.equals(SharePrefUtil.getString(context, Constans.USERID, "-1"))
                && SharePrefUtil.getLong(context, Constans.AGREETIME, 0) != 0;
    }

    @Override
    public void cancel() {
        // Raising the round means a callback that still fires after the model is cancelled fails
        // the round check and is ignored.
        generation++;
        requesting = false;
        aiModel.cancel();
    }
}
