/*
 * A Glide transformation that center-crops a picture to the requested size and paints it with
 * rounded corners of one radius, leaving chosen corners square. transform draws the crop through a
 * shader into a pooled bitmap; updateDiskCacheKey, equals and hashCode let Glide tell
 * transformations apart, so the corner flags must be set before the object is handed to Glide.
 */
package com.evterix.epark.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A Glide transformation: the picture cropped to fill its view, with round corners of radius px. */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    /**
     * All false by default, so every corner is round until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** The corners passed true stay square. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // The area outside the rounded rectangle is never painted, so the bitmap must carry alpha
        // for those corners to show through.
        out.setHasAlpha(true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // square corners are drawn over again without rounding
        if (exceptLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        // Each square corner is a radius-by-radius block painted with the same shader over the
        // curve: with w = 300 and radius 20, the top right block spans x 280 to 300, y 0 to 20.
        if (exceptRightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (exceptLeftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (exceptRightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return out;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius and all four flags go into the key, so the same picture with different corners is
        // cached apart.
        messageDigest.update(("CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom
                + exceptRightBottom).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius
                && ((CornerTransform) o).exceptLeftTop == exceptLeftTop && ((CornerTransform) o).exceptRightTop == exceptRightTop
                && ((CornerTransform) o).exceptLeftBottom == exceptLeftBottom && ((CornerTransform) o).exceptRightBottom == exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // Only the radius is hashed; objects that equals matches share a radius and so a hash.
        return ("CornerTransform" + radius).hashCode();
    }
}
