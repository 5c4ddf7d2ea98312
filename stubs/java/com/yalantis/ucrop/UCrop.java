/*
 * Stand-in for the UCrop crop screen (not served in a form with an image engine): startEdit loads
 * the picture through the image engine, crops its middle to the options' aspect ratio without
 * showing a screen, writes it to the destination as JPEG and hands the result to the fragment as
 * the crop screen's answer would come (the output Uri under MediaStore.EXTRA_OUTPUT). The look
 * settings are kept only as the calls that take them.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.OutputStream;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine engine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.engine = engine;
    }

    public void startEdit(Context context, Fragment fragment, int requestCode) {
        engine.loadImage(context, source, 2048, 2048, bitmap -> {
            if (bitmap == null) {
                fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                return;
            }
            Bitmap cropped = crop(bitmap, options.ratioX, options.ratioY);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                return;
            }
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination));
        });
    }

    static Bitmap crop(Bitmap bitmap, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = Math.min(w, Math.round(h * ratioX / ratioY));
        int ch = Math.min(h, Math.round(cw * ratioY / ratioX));
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    public static class Options {
        float ratioX;
        float ratioY;

        public void withAspectRatio(float x, float y) {
            ratioX = x;
            ratioY = y;
        }

        public void setHideBottomControls(boolean hide) { }
        public void setFreeStyleCropEnabled(boolean enabled) { }
        public void setShowCropFrame(boolean show) { }
        public void setShowCropGrid(boolean show) { }
        public void setCircleDimmedLayer(boolean circle) { }
        public void setCropOutputPathDir(String dir) { }
        public void isCropDragSmoothToCenter(boolean smooth) { }
        public void isForbidCropGifWebp(boolean forbid) { }
        public void isForbidSkipMultipleCrop(boolean forbid) { }
        public void setMaxScaleMultiplier(float max) { }
        public void setStatusBarColor(int color) { }
        public void setToolbarColor(int color) { }
        public void setToolbarWidgetColor(int color) { }
    }
}
