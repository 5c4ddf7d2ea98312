/*
 * Shrinks a picture file to at most MAX_SIDE pixels on its longer side and saves it as a JPEG in
 * the app's cache folder. compressToFile reads only the bounds first, decodes with a power-of-two
 * sample size, scales the rest exactly, then writes; a step that can't read or write returns the
 * input file instead.
 */
package com.evterix.epark.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 图片压缩: a picture scaled to at most 1280 px a side and saved as JPEG before upload. */
public class CompressHelper {
    private static final int MAX_SIDE = 1280;
    private final File cacheDir;

    private CompressHelper(Context context) {
        cacheDir = context.getApplicationContext().getCacheDir();
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /** The smaller copy of file, in the cache folder; file itself when it can't be read as a picture. */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving still leaves at least MAX_SIDE: for 4000
        // x 3000, 4000 / 2 = 2000 gives 2, then 4000 / 4 = 1000 stops, so the decode is about 2000
        // x 1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // The exact rest of the shrink: 1280 / 2000 = 0.64 gives 1280 x 960; a picture already
        // within 1280 keeps scale 1 and is not copied.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(cacheDir, "compress_" + System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return file;
        }
        return out;
    }
}
