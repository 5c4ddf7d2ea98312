package com.evterix.epark.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码: reads the 4 to 6 digit code of an incoming text and hands it to the screen it was
 * registered with, when that screen is an OnReceiveSMSListener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public interface OnReceiveSMSListener {
        void onReceived(String message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!(context instanceof OnReceiveSMSListener)) {
            return;
        }
        for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            Matcher code = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(sms.getMessageBody());
            if (code.find()) {
                ((OnReceiveSMSListener) context).onReceived(code.group());
                return;
            }
        }
    }
}
