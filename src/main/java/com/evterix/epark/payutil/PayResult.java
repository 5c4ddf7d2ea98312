/*
 * Holds the three strings of a payment result map and renders them in toString.
 */
package com.evterix.epark.payutil;

import java.util.Map;

/**
 * 支付宝支付结果: the map PayTask.payV2 returns, read by its keys resultStatus, result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and missing keys also give null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo has no getter and shows only here; a null field prints as null, giving
        // resultStatus={null};memo={null};result={null} for a null map.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
