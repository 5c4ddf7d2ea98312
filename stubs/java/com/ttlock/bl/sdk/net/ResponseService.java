/*
 * Stand-in for the lock/meter SDK's ResponseService (no registry serves it): the vendor server's
 * upgrade calls. The server is the system property vendor.api (default the vendor's host).
 */
package com.ttlock.bl.sdk.net;

import java.util.HashMap;
import java.util.Map;

public class ResponseService {

    private static String url(String path) {
        return System.getProperty("vendor.api", "https://servlet.vendor.example/") + path;
    }

    private static Map<String, Object> params(String clientId, String accessToken, int electricMeterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("accessToken", accessToken);
        params.put("electricMeterId", electricMeterId);
        params.put("date", System.currentTimeMillis());
        return params;
    }

    /** JSON of DeviceUpgradeInfo, or null when the call fails. */
    public static String getElectricMeterUpgradeInfo(String clientId, String accessToken, int electricMeterId) {
        return OkHttpRequest.sendPost(url("v3/electricMeter/upgradeCheck"), params(clientId, accessToken, electricMeterId));
    }

    /** JSON of ServerError, or null when the call fails. */
    public static String electricMeterUpgradeSuccess(String clientId, String accessToken, int electricMeterId) {
        return OkHttpRequest.sendPost(url("v3/electricMeter/upgradeSuccess"), params(clientId, accessToken, electricMeterId));
    }
}
