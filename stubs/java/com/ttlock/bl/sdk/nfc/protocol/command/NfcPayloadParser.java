/*
 * Stand-in for the lock/meter SDK's NfcPayloadParser (no registry serves it): reads the query
 * replies into the lock record. After the result byte come text fields, each one length byte and
 * its ASCII text; a field cut short ends the reading.
 */
package com.ttlock.bl.sdk.nfc.protocol.command;

import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class NfcPayloadParser {

    /** Model number, hardware revision, firmware revision. */
    public static void fillVersionInfo(byte[] payload, NfcPassiveLockData lockData) {
        List<String> fields = readFields(payload);
        if (fields.size() > 0) lockData.setModelNum(fields.get(0));
        if (fields.size() > 1) lockData.setHardwareRevision(fields.get(1));
        if (fields.size() > 2) lockData.setFirmwareRevision(fields.get(2));
    }

    /** Feature value, uuid, authorisation code, lock name. */
    public static void fillLockInfo(byte[] payload, NfcPassiveLockData lockData) {
        List<String> fields = readFields(payload);
        if (fields.size() > 0) lockData.setFeatureValue(fields.get(0));
        if (fields.size() > 1) lockData.setUuid(fields.get(1));
        if (fields.size() > 2) lockData.setAuthCode(fields.get(2));
        if (fields.size() > 3) lockData.setLockName(fields.get(3));
    }

    private static List<String> readFields(byte[] payload) {
        List<String> fields = new ArrayList<>();
        int i = 1;
        while (i < payload.length) {
            int length = payload[i] & 0xFF;
            if (i + 1 + length > payload.length) {
                break;
            }
            fields.add(new String(payload, i + 1, length, StandardCharsets.US_ASCII));
            i += 1 + length;
        }
        return fields;
    }
}
