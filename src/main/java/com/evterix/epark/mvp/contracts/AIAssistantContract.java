/*
 * Declares the assistant screen's MVP contract. The presenter has three calls, and the model's two
 * fetches return JSONObject results through EPCallBack. Two views share showErrorMsg through the
 * AIAssistantView base.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.datas.EPCallBack;

import org.json.JSONObject;

public class AIAssistantContract {

   public interface AIAssistantPresenter {

        void getAuthCode();
        void getAvailability();
        void cancel();
    }

    /**
     * Extends the base view, so an implementer must supply showErrorMsg as well as the auth code
     * display.
     */
    public interface AuthCodeView extends AIAssistantView{
       void showAIAssistantAuthCode(String authCode);
    }
    public interface AvailabilityView extends AIAssistantView{
        void showChannelAvailability(boolean isHasXdAvailable,boolean isHasAliAvailable);
    }

    public interface AIAssistantView {

        void showErrorMsg(String errorMsg);

    }

    public interface AIAssistantModel {

        void getAuthCode(EPCallBack<JSONObject> callBack);
        void getAvailability(EPCallBack<JSONObject> callBack);
        /**
         * Takes no callback, unlike the two fetches above it.
         */
        void cancel();
    }

}
