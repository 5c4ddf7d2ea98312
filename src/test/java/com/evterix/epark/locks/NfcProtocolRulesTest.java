/*
 * Checks the NFC lock protocol pieces directly: frames from NfcFrameBuilder, replies passed
 * through NfcFrameDecoder into a live NfcSession, and the Base64 round trip of NfcPassiveLockData.
 * Every test shares the session opened in openSession. Its callback appends either a switch state
 * or an error to results. decode then waits through NfcPassiveLockTest.idleUntil until that list
 * has an entry and removes the oldest, so results works as a queue drained one entry per decode.
 * Replies are built with the same builder and the key the session holds, so only the altered byte
 * or key makes a case fail.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.ttlock.bl.sdk.nfc.NfcLockSwitchState;
import com.ttlock.bl.sdk.nfc.NfcPassiveLockError;
import com.ttlock.bl.sdk.nfc.callback.NfcGetStateCallback;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcCommand;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameBuilder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcFrameDecoder;
import com.ttlock.bl.sdk.nfc.protocol.command.NfcOperationType;
import com.ttlock.bl.sdk.nfc.protocol.session.NfcSession;
import com.ttlock.bl.sdk.nfc.util.EncryptionUtil;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The frame, checksum and lock data rules the NFC lock code rests on. */
@RunWith(RobolectricTestRunner.class)
public class NfcProtocolRulesTest {
    /**
     * Sixteen ASCII bytes, the length AES-128 takes. The session gets this key through
     * setAesKeyStr and reply encrypts with it, so a reply decrypts unless another key is passed.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();
    /**
     * Byte for byte the same as the lock MAC given to the session's lock data.
     */
    private static final byte[] CARD_ID = {4, 1, 2, 3, 4, 5, 6};

    /**
     * Holds callback outcomes in arrival order; an entry left behind would be returned by the next
     * decode instead of that call's own outcome.
     */
    private final List<Object> results = new ArrayList<>();
    private NfcSession session;

    /** A switch-state query, logged in as admin, waiting for the lock's state reply. */
    @Before
    public void openSession() {
        NfcPassiveLockData data = new NfcPassiveLockData();
        data.setLockMac("04:01:02:03:04:05:06");
        data.setAesKeyStr(DigitUtil.encodeAesKey(KEY));
        data.setAdminToken(EncryptionUtil.encodeLockData(new byte[8]));
        session = new NfcSession(NfcOperationType.GET_SWITCH_STATE, CARD_ID, data, new NfcGetStateCallback() {
            @Override
            public void onGetStateSuccess(NfcLockSwitchState state) {
                results.add(state);
            }

            @Override
            public void onFail(NfcPassiveLockError error) {
                results.add(error);
            }
        });
        // The session is initialised here, before any test hands a frame to NfcFrameDecoder.
        session.init();
    }

    @Test
    public void framesAreSixtyFourBytesWithCrcAndTail() {
        // Sequence byte 7, UNLOCK's command and a three-byte payload; the asserts below fix where
        // each lands in the 64-byte frame.
        byte[] frame = NfcFrameBuilder.build((byte) 7, NfcCommand.UNLOCK.getCode(), new byte[]{1, 2, 3});
        assertEquals(64, frame.length);
        // Bytes 0 to 2 are fixed header bytes, 3 the sequence byte, 4 the command code (0x23 for
        // UNLOCK), 5 the payload length and 6 to 8 the payload; byte 9 is not compared.
        assertArrayEquals(new byte[]{0x7F, 0x5A, 0x01, 7, 0x23, 3, 1, 2, 3}, Arrays.copyOf(frame, 9));
        // The two-byte tail 0x0D 0x0A sits at 10 and 11, right after the unchecked byte.
        assertArrayEquals(new byte[]{0x0D, 0x0A}, Arrays.copyOfRange(frame, 10, 12));
        // Everything after the tail is zero padding up to the fixed 64-byte size.
        for (int i = 12; i < 64; i++) {
            assertEquals(0, frame[i]);
        }
    }

    @Test
    public void aStateReplyIsDecryptedAndMapped() {
        // A plaintext second byte of 3 maps to LOCKED and 2 to UNLOCKED; any other value, such as
        // 9, gives UNKNOWN rather than an error.
        assertEquals(NfcLockSwitchState.LOCKED, decode(reply(new byte[]{0, 3}, KEY)));
        assertEquals(NfcLockSwitchState.UNLOCKED, decode(reply(new byte[]{0, 2}, KEY)));
        assertEquals(NfcLockSwitchState.UNKNOWN, decode(reply(new byte[]{0, 9}, KEY)));
    }

    @Test
    public void badRepliesReportTheirError() {
        byte[] damaged = reply(new byte[]{0, 1}, KEY);
        // Flipping bit 6 of byte 7, inside the encrypted payload that starts at byte 6, keeps the
        // frame's shape but must be caught as CRC.
        damaged[7] ^= 0x40;
        assertEquals(NfcPassiveLockError.CRC, decode(damaged));
        // The builder computes the frame's check over whatever bytes it is given, so a frame
        // encrypted under another key passes that check and fails only at decryption.
        assertEquals(NfcPassiveLockError.DECRYPTION, decode(reply(new byte[]{0, 1}, "fedcba9876543210".getBytes())));
        // A one-byte plaintext whose first byte is 5 is reported as TOKEN.
        assertEquals(NfcPassiveLockError.TOKEN, decode(reply(new byte[]{5}, KEY)));

        // A wrong first header byte and a two-byte fragment must both be dropped without any
        // callback, so results is expected to stay empty after idleUntil returns.
        byte[] wrongHeader = reply(new byte[]{0, 1}, KEY);
        wrongHeader[0] = 0x7E;
        NfcFrameDecoder.decodeAndDispatch(wrongHeader, session, null);
        NfcFrameDecoder.decodeAndDispatch(new byte[]{0x7F, 0x5A}, session, null);
        NfcPassiveLockTest.idleUntil(() -> true);
        assertTrue(results.isEmpty());
    }

    @Test
    public void lockDataRoundTripsThroughItsEncoding() {
        NfcPassiveLockData data = new NfcPassiveLockData();
        data.setLockMac("04:01:02:03:04:05:06");
        data.setLockName("NFC_1");
        data.setUserToken(EncryptionUtil.encodeLockData(new byte[]{9, 8, 7, 6, 5, 4, 3, 2}));
        String encoded = data.encodeNfcData();
        NfcPassiveLockData back = EncryptionUtil.parseLockData(encoded);
        assertEquals("NFC_1", back.getLockName());
        assertArrayEquals(new byte[]{9, 8, 7, 6, 5, 4, 3, 2}, back.getUserTokenBytes());
        assertNull(back.getAdminTokenBytes());

        byte[] tampered = Base64.decode(encoded, Base64.DEFAULT);
        tampered[0] ^= 1;
        assertNull(EncryptionUtil.parseLockData(Base64.encodeToString(tampered, Base64.DEFAULT)));
        data.setLockMac(null);
        assertNull(data.encodeNfcData());
    }

    /**
     * Sequence byte 3, QUERY_LOCK_STATE's code, and the plaintext AES-encrypted under key as the
     * payload.
     */
    private static byte[] reply(byte[] plain, byte[] key) {
        return NfcFrameBuilder.build((byte) 3, NfcCommand.QUERY_LOCK_STATE.getCode(), AESUtil.aesEncrypt(plain, key));
    }

    /**
     * Feeds one frame to the shared session, waits until a callback has recorded something, and
     * removes and returns that entry so the next call starts from an empty list.
     */
    private Object decode(byte[] frame) {
        NfcFrameDecoder.decodeAndDispatch(frame, session, null);
        NfcPassiveLockTest.idleUntil(() -> !results.isEmpty());
        return results.remove(0);
    }
}
