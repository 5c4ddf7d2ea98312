/* Stand-in for the OCR SDK (see com.baidu.ocr.sdk.OCR): the OCR service's access token. */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
