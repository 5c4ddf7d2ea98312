/*
 * Stand-in for the lock/meter SDK's FeatureValueUtil (com.ttlock.bl.sdk.util, no registry serves
 * it): a feature value is a hex bit map, feature n being bit n.
 */
package com.ttlock.bl.sdk.util;

import java.math.BigInteger;

public class FeatureValueUtil {

    public static boolean isSupportFeatureValue(String featureValue, int feature) {
        if (featureValue == null || featureValue.isEmpty()) {
            return false;
        }
        try {
            return new BigInteger(featureValue, 16).testBit(feature);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
