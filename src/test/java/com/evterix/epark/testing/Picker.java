package com.evterix.epark.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Photos picked through the PictureSelector library as a user picks them. */
public final class Picker {

    /** Taps a view that opens the picker library, its permissions granted first. */
    public static void openPicker(View tap, String... permissions) throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The picker takes one tap in 600 ms of the clock, which Robolectric resets for each test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 600);
        tap.performClick();
    }

    /** As openPicker, and checks that the tap started the given picker screen. */
    public static void openPicker(View tap, Class<? extends Activity> picker, String... permissions) throws ReflectiveOperationException {
        openPicker(tap, permissions);
        assertEquals(picker.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Hands the open picker's caller a small real JPEG, as the library does, and runs the main
     * looper until shown holds; returns the address the server gave the file last uploaded to upload.
     */
    public static String pickPhoto(String upload, BooleanSupplier shown) throws IOException {
        File jpeg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia photo = new LocalMedia();
        photo.setRealPath(jpeg.getPath());
        photo.setWidth(8);
        photo.setHeight(8);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(photo)));
        ServerTest.idleUntil(shown);
        return ServerTest.server().url() + "files/" + ServerTest.server().last(upload).files.get("file");
    }
}
