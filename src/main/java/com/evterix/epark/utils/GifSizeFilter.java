/*
 * A picker filter that checks only GIFs: any other content type reported by the content resolver
 * passes at once. For a GIF the whole stream is read into memory so that its byte length and
 * decoded bounds can both be compared with the limits.
 */
package com.evterix.epark.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.filter.Filter;

import java.io.IOException;
import java.io.InputStream;

/** Lets a GIF through only when it is at least minWidth x minHeight and at most maxSize bytes; other pictures pass. */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public boolean accept(Context context, Uri uri) {
        if (!"image/gif".equals(context.getContentResolver().getType(uri))) {
            return true;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        long size = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A provider that gives no stream, like a read error below, rejects the GIF.
            if (in == null) {
                return false;
            }
            byte[] bytes = readAll(in);
            size = bytes.length;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        } catch (IOException e) {
            return false;
        }
        // With limits 100 x 100 and 2,000,000 bytes, a 120 x 90 GIF fails on its height whatever
        // its size.
        return bounds.outWidth >= minWidth && bounds.outHeight >= minHeight && size <= maxSize;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
