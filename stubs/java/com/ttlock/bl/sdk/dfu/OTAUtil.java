/*
 * Stand-in for the lock/meter SDK's dfu.OTAUtil (no registry serves it): reads a firmware
 * package ({"url": ...}) and downloads its file to one place in the app's files.
 */
package com.ttlock.bl.sdk.dfu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.entity.LockUpdateInfo;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OTAUtil {

    public interface DownloadCallback {
        void onResult(boolean success);
    }

    /** Null when the package is not such JSON. */
    public static LockUpdateInfo getLockUpdateInfo(String firmwarePackage) {
        return GsonUtil.toObject(firmwarePackage, LockUpdateInfo.class);
    }

    public static String getUpgradeFilePath(Context context) {
        return new File(context.getFilesDir(), "upgrade/firmware.zip").getPath();
    }

    /** Downloads on a worker thread; the result comes on the main thread. */
    public static void downloadUpdatePackage(Context context, LockUpdateInfo updateInfo, String url, DownloadCallback callback) {
        File target = new File(getUpgradeFilePath(context));
        Handler main = new Handler(Looper.getMainLooper());
        ThreadPool.getThreadPool().execute(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    target.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(target)) {
                        out.write(response.body().bytes());
                    }
                    ok = true;
                }
            } catch (IOException | RuntimeException e) {
                LogUtil.w("firmware download failed: " + e);
            }
            boolean result = ok;
            main.post(() -> callback.onResult(result));
        });
    }
}
