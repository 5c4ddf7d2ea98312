/*
 * Scans over Bluetooth for nearby locks for SCAN_TIME, sends the collected MACs to the server, and
 * lists the locks it returns as buttons. Tapping a lock fetches its lockData, opens it through
 * TTLockClient, and on success reports the opening. show() maps each TTLockPageState to the status
 * text and to which of the list and rescan views are visible. Reply wraps every server call: a
 * "200" code goes to onData, anything else shows a toast and calls onFailed, and each subscription
 * joins requests so onDestroy can end it.
 */
package com.evterix.epark.ui.activities.ttlock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.utils.ToastUtils;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 智能门锁: scans for nearby locks, lists those the user holds, and opens the one tapped with the
 * lock data the server gives, reporting the opening back.
 */
public class TTLockActivity extends BaseActivity {
    /** How long a scan collects nearby locks before the server is asked which are held. */
    static final long SCAN_TIME = 3000;

    /**
     * Runs endScan on the main thread once the scan time has elapsed; onDestroy removes that
     * pending call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A set, so a lock reported several times during one scan is sent only once, in first-seen
     * order.
     */
    private final Set<String> scannedMacs = new LinkedHashSet<>();
    private final CompositeDisposable requests = new CompositeDisposable();
    private TextView stateText;
    private LinearLayout lockList;
    private View rescan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttlock_activity);
        stateText = findViewById(R.id.ttlock_state);
        lockList = findViewById(R.id.ttlock_lock_list);
        rescan = findViewById(R.id.ttlock_rescan);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        rescan.setOnClickListener(v -> startScan());
        startScan();
    }

    private void startScan() {
        TTLockClient client = TTLockClient.getDefault();
        // With Bluetooth off, enabling it is requested and the EMPTY state shows rescan, so the
        // user can retry afterwards.
        if (!client.isBLEEnabled(this)) {
            client.requestBleEnable(this);
            show(TTLockPageState.EMPTY, getString(R.string.ttlock_bluetooth_off));
            return;
        }
        // Each scan starts from an empty set. While SCANNING, the rescan button is hidden, so
        // scans cannot overlap.
        scannedMacs.clear();
        show(TTLockPageState.SCANNING, getString(R.string.ttlock_scanning));
        client.startScanLock(lock -> scannedMacs.add(lock.getAddress()));
        handler.postDelayed(this::endScan, SCAN_TIME);
    }

    //扫描结束后向服务器查询其中本人持有的门锁
    private void endScan() {
        TTLockClient.getDefault().stopScanLock();
        if (scannedMacs.isEmpty()) {
            show(TTLockPageState.EMPTY, getString(R.string.ttlock_empty));
            return;
        }
        // The MACs go to the server as a list; an empty reply or a failure both end in the EMPTY
        // state.
        NetWorks.setSubscribe(NetWorks.jsonService.getHoldTTLockDevices(new ArrayList<>(scannedMacs)), new Reply() {
            @Override
            void onData(JSONObject object) {
                showLocks(object.optJSONArray("data"));
            }

            @Override
            void onFailed() {
                show(TTLockPageState.EMPTY, getString(R.string.ttlock_empty));
            }
        });
    }

    private void showLocks(JSONArray locks) {
        lockList.removeAllViews();
        // A null array adds no buttons and so leads to the EMPTY state.
        for (int i = 0; locks != null && i < locks.length(); i++) {
            JSONObject lock = locks.optJSONObject(i);
            Button item = new Button(this);
            item.setText(lock.optString("lockAlias"));
            item.setOnClickListener(v -> unlock(lock.optString("lockId"), lock.optString("lockMac"), lock.optString("lockAlias")));
            lockList.addView(item);
        }
        if (lockList.getChildCount() == 0) {
            show(TTLockPageState.EMPTY, getString(R.string.ttlock_empty));
        } else {
            show(TTLockPageState.FOUND, getString(R.string.ttlock_found, lockList.getChildCount()));
        }
    }

    private void unlock(String lockId, String lockMac, String alias) {
        // UNLOCKING hides the list, so no second lock can be tapped while this one is being
        // opened.
        show(TTLockPageState.UNLOCKING, getString(R.string.ttlock_unlocking, alias));
        NetWorks.setSubscribe(NetWorks.jsonService.getTTLockData(lockId), new Reply() {
            @Override
            void onData(JSONObject object) {
                JSONObject data = object.optJSONObject("data");
                // When data is missing, "" is passed as lockData.
                String lockData = data == null ? "" : data.optString("lockData");
                TTLockClient.getDefault().unlock(lockData, lockMac, new ControlLockCallback() {
                    @Override
                    public void onControlLockSuccess() {
                        // SUCCESS shows rescan but hides the list.
                        show(TTLockPageState.SUCCESS, getString(R.string.ttlock_success, alias));
                        NetWorks.setSubscribe(NetWorks.jsonService.reportTTLockOpened(lockId), new Reply() {
                            // The opening is reported even when the page is left meanwhile.
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            void onData(JSONObject object) {
                            }

                            @Override
                            void onFailed() {
                            }
                        });
                    }

                    @Override
                    public void onFail(LockError error) {
                        ToastUtils.showToast(TTLockActivity.this, getString(R.string.ttlock_unlock_fail));
                        // On failure the list comes back with its current button count.
                        show(TTLockPageState.FOUND, getString(R.string.ttlock_found, lockList.getChildCount()));
                    }
                });
            }

            @Override
            void onFailed() {
                show(TTLockPageState.FOUND, getString(R.string.ttlock_found, lockList.getChildCount()));
            }
        });
    }

    private void show(TTLockPageState state, String text) {
        stateText.setText(text);
        // The list shows only in FOUND, and rescan only in EMPTY or SUCCESS; SCANNING and
        // UNLOCKING hide both.
        lockList.setVisibility(state == TTLockPageState.FOUND ? View.VISIBLE : View.GONE);
        rescan.setVisibility(state == TTLockPageState.EMPTY || state == TTLockPageState.SUCCESS ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending endScan so it cannot run after destruction, then stops scanning and
        // cancels outstanding requests.
        handler.removeCallbacksAndMessages(null);
        TTLockClient.getDefault().stopScanLock();
        requests.dispose();
        super.onDestroy();
    }

    /** A server reply: data when its code is "200", else its message shown and onFailed. */
    private abstract class Reply implements Observer<JSONObject> {
        abstract void onData(JSONObject object);

        abstract void onFailed();

        @Override
        public void onSubscribe(Disposable d) {
            // Registering here lets onDestroy cancel the request.
            requests.add(d);
        }

        @Override
        public void onNext(JSONObject object) {
            if ("200".equals(object.optString("code"))) {
                onData(object);
            } else {
                ToastUtils.showToast(TTLockActivity.this, object.optString("msg"));
                onFailed();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Network errors show a generic message and then take the same onFailed path as a
            // server error.
            ToastUtils.showToast(TTLockActivity.this, getString(R.string.ttlock_network_error));
            onFailed();
        }

        @Override
        public void onComplete() {
        }
    }
}
