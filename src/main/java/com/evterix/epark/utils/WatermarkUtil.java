package com.evterix.epark.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 水印: the time of now written at the bottom right of a picture. */
public class WatermarkUtil {

    /** A copy of file with the time on it, in the cache folder; file itself when it can't be read as a picture. */
    public static File addTimeWatermarkSync(Context context, File file) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            return file;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextSize(Math.max(16f, bitmap.getWidth() / 24f));
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        new Canvas(bitmap).drawText(time, bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
        File out = new File(context.getCacheDir(), "watermark_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return file;
        }
        return out;
    }
}
