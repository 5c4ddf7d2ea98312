/*
 * Runs NfcPassiveLock's init, unlock, state query, lock and reset calls against a StandInNfcLock
 * installed as the transport factory. Each test checks both the callback outcomes and the lock's
 * own switch state and mode. Every callback appends its outcome to the results list, and await
 * pumps the main looper through idleUntil until one arrives, so each call finishes before the
 * next. init returns the lock data string that the later calls need. @Before installs a fresh lock
 * for each test, and @After clears the factory again.
 */
package com.evterix.epark.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import com.ttlock.bl.sdk.nfc.NfcLockSwitchState;
import com.ttlock.bl.sdk.nfc.NfcPassiveLock;
import com.ttlock.bl.sdk.nfc.NfcPassiveLockError;
import com.ttlock.bl.sdk.nfc.StandInNfcLock;
import com.ttlock.bl.sdk.nfc.callback.NfcGetStateCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcInitCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcLockCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcResetCallback;
import com.ttlock.bl.sdk.nfc.callback.NfcUnlockCallback;
import com.ttlock.bl.sdk.nfc.model.NfcInitResult;
import com.ttlock.bl.sdk.nfc.model.NfcPassiveLockData;
import com.ttlock.bl.sdk.nfc.util.EncryptionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The NFC passive lock's calls as a caller makes them, against the stand-in lock. */
@RunWith(RobolectricTestRunner.class)
public class NfcPassiveLockTest {
    /**
     * The tag id; after init, the parsed lock data carries it back as the MAC
     * "04:A1:22:3B:4C:5D:6E".
     */
    private static final byte[] CARD_ID = {0x04, (byte) 0xA1, 0x22, 0x3B, 0x4C, 0x5D, 0x6E};

    /**
     * A Robolectric mock tag with this id and no technologies or extras, passed to every call
     * except the null-tag case.
     */
    private final Tag tag = Tag.createMockTag(CARD_ID, new int[0], new Bundle[0], 0);
    private StandInNfcLock lock;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void holdLockToPhone() {
        lock = new StandInNfcLock(CARD_ID);
        // NfcPassiveLock keeps this factory statically, so every call in the test talks to this
        // lock.
        NfcPassiveLock.setTransportFactory(lock);
    }

    @After
    public void takeLockAway() {
        // Cleared so the static factory does not carry this lock into other tests.
        NfcPassiveLock.setTransportFactory(null);
    }

    @Test
    public void initUnlockQueryLockAndReset() {
        String lockData = init();
        // A successful init takes the lock out of setting mode, and resetLock at the end puts it
        // back.
        assertFalse(lock.isInSettingMode());
        NfcPassiveLockData parsed = EncryptionUtil.parseLockData(lockData);
        assertEquals("04:A1:22:3B:4C:5D:6E", parsed.getLockMac());
        assertEquals("NFC_LOCK", parsed.getLockName());
        assertEquals("1.0.0", parsed.getFirmwareRevision());

        NfcPassiveLock.unlock(tag, lockData, unlockCallback());
        String record = (String) await();
        // The switch state is 1 after unlock and 0 after the lock call below; the returned record
        // must itself parse as lock data.
        assertEquals(1, lock.getSwitchState());
        assertNotNull(EncryptionUtil.parseLockData(record));

        NfcPassiveLock.getLockSwitchState(tag, lockData, new NfcGetStateCallback() {
            @Override
            public void onGetStateSuccess(NfcLockSwitchState state) {
                results.add(state);
            }

            @Override
            public void onFail(NfcPassiveLockError error) {
                results.add(error);
            }
        });
        assertEquals(NfcLockSwitchState.UNLOCKED, await());

        NfcPassiveLock.lock(tag, lockData, new NfcLockCallback() {
            @Override
            public void onLockSuccess() {
                results.add("locked");
            }

            @Override
            public void onChargingProgress(int progressPercent) {
            }

            @Override
            public void onFail(NfcPassiveLockError error) {
                results.add(error);
            }
        });
        assertEquals("locked", await());
        assertEquals(0, lock.getSwitchState());

        NfcPassiveLock.resetLock(tag, lockData, new NfcResetCallback() {
            @Override
            public void onResetSuccess() {
                results.add("reset");
            }

            @Override
            public void onFail(NfcPassiveLockError error) {
                results.add(error);
            }
        });
        assertEquals("reset", await());
        assertTrue(lock.isInSettingMode());
    }

    @Test
    public void anInitialisedLockRefusesAnotherInit() {
        init();
        NfcPassiveLock.initLock(tag, initCallback());
        // Once initialised, the lock is out of setting mode, so a second init fails with
        // NOT_IN_SETTING_MODE.
        assertEquals(NfcPassiveLockError.NOT_IN_SETTING_MODE, await());
    }

    @Test
    public void unlockRetriesWithTheNextUserToken() {
        NfcPassiveLockData data = EncryptionUtil.parseLockData(init());
        String current = data.getUserToken();
        // The user token is replaced by an encoded token the lock never issued, and the real one
        // becomes the next user token, so unlock succeeds only by retrying with it.
        data.setUserToken(EncryptionUtil.encodeLockData(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}));
        data.setNextUserToken(current);
        NfcPassiveLock.unlock(tag, data.encodeNfcData(), unlockCallback());
        assertTrue(await() instanceof String);
        assertEquals(1, lock.getSwitchState());

        // Without a next token the unlock has nothing to retry with, so it fails with TOKEN.
        data.setNextUserToken(null);
        NfcPassiveLock.unlock(tag, data.encodeNfcData(), unlockCallback());
        assertEquals(NfcPassiveLockError.TOKEN, await());
    }

    @Test
    public void callsWithoutTagOrWithBadLockDataFail() {
        // A null tag fails with NFC_SYSTEM_UNAVAILABLE, and a string that does not parse as lock
        // data fails with UNKNOWN.
        NfcPassiveLock.unlock(null, "x", unlockCallback());
        assertEquals(NfcPassiveLockError.NFC_SYSTEM_UNAVAILABLE, await());
        NfcPassiveLock.unlock(tag, "bm90IGxvY2sgZGF0YQ==", unlockCallback());
        assertEquals(NfcPassiveLockError.UNKNOWN, await());
    }

    private String init() {
        NfcPassiveLock.initLock(tag, initCallback());
        Object result = await();
        // If init did not succeed, the assertion message shows the actual result, such as an
        // error.
        assertTrue(String.valueOf(result), result instanceof NfcInitResult);
        return ((NfcInitResult) result).getLockData();
    }

    private NfcInitCallback initCallback() {
        return new NfcInitCallback() {
            @Override
            public void onInitSuccess(NfcInitResult initResult) {
                results.add(initResult);
            }

            @Override
            public void onFail(NfcPassiveLockError error) {
                results.add(error);
            }
        };
    }

    private NfcUnlockCallback unlockCallback() {
        return new NfcUnlockCallback() {
            @Override
            public void onUnlockSuccess(String recordData) {
                results.add(recordData);
            }

            @Override
            public void onChargingProgress(int progressPercent) {
            }

            @Override
            public void onFail(NfcPassiveLockError error) {
                results.add(error);
            }
        };
    }

    /** The first answer posted to the main thread, taken off the list. */
    private Object await() {
        idleUntil(() -> !results.isEmpty());
        return results.remove(0);
    }

    /**
     * Checks the condition before each pass, so it returns at once if the condition already holds.
     * idle() runs only the tasks already due on the main looper and does not advance its clock.
     * Ten seconds of wall time end the wait with an AssertionError.
     */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.yield();
        }
    }
}
