/*
 * Requests the AI assistant's availability and an auth code from the JSON service. Each parsed
 * JSONObject goes to callBack.onSuccess and each failure's message goes to callBack.onFaild. Both
 * requests store their subscription in one shared field, which cancel disposes and clears.
 */
package com.evterix.epark.mvp.models;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.mvp.contracts.AIAssistantContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class AIAssistantModel implements AIAssistantContract.AIAssistantModel {

    /**
     * Holds only the latest subscription, because each onSubscribe overwrites it. If
     * getAvailability and getAuthCode overlap, cancel stops only the one subscribed last.
     */
    private Disposable request;

    @Override
    public void getAvailability(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getAIAssistantAvailability(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                request = d;
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage can return null, so onFaild may receive null here.
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getAuthCode(EPCallBack<JSONObject> callBack) {
        NetWorks.setSubscribe(NetWorks.jsonService.getAIAssistantAuthCode(), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                request = d;
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                callBack.onSuccess(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFaild(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * With no request pending this only clears the field. Nulling the field afterwards makes a
     * repeated call skip the dispose step.
     */
    @Override
    public void cancel() {
        if(request!=null){
            request.dispose();
        }
        request=null;
    }


}
