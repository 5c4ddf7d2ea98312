/*
 * Stand-in for RxPermissions (not served): asks Android for run-time permissions through a
 * headless fragment of the screen and hands the answer on as an Observable.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    /** activity is one of the app's screens (a FragmentActivity). */
    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** true once every permission is granted, false when any is refused. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** One Permission for all of them: granted when all are. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= isGranted(p);
        }
        String name = String.join(", ", permissions);
        if (all) {
            return Observable.just(new Permission(name, true, false));
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        // The system dialog is asked for as soon as this method runs, not on subscription as in
        // the library, and a PublishSubject hands the answer only to observers subscribed by the
        // time it comes.
        PublishSubject<Permission> answer = PublishSubject.create();
        fragment.answers.put(name, answer);
        fragment.requestPermissions(permissions, 42);
        return answer;
    }

    public static class RequestFragment extends Fragment {
        final java.util.Map<String, PublishSubject<Permission>> answers = new java.util.HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = permissions.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            String name = String.join(", ", permissions);
            PublishSubject<Permission> answer = answers.remove(name);
            if (answer != null) {
                answer.onNext(new Permission(name, granted, rationale));
                answer.onComplete();
            }
        }
    }
}
