/*
 * Reads the verify_token field from the result object of a JSON string into a VerifyToken, and
 * turns malformed JSON into a FaceException with code 11000.
 */
package com.evterix.epark.ui.activities.face.utils;

import com.evterix.epark.ui.activities.face.exception.FaceException;
import com.evterix.epark.ui.activities.face.model.VerifyToken;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyTokenParser implements Parser<VerifyToken> {
    @Override
    public VerifyToken parse(String str) throws FaceException {
        try {
            VerifyToken verifyToken = new VerifyToken();
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("result");
            if (optJSONObject != null) {
                verifyToken.setVerifyToken(optJSONObject.optString("verify_token"));
                return verifyToken;
            }
            // Valid JSON with no result object returns null rather than throwing, so callers must
            // check for null.
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new FaceException(11000, "Json parse error", e);
        }
    }
}
