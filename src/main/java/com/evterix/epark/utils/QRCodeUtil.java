/*
 * Turns text into a QR code bitmap. The first overload encodes content with ZXing's QRCodeWriter
 * and copies the module matrix into a size by size pixel array. The second builds on it and paints
 * a logo square over the centre. Both return null when encoding fails, and the logo overload
 * returns the plain code when logo is null.
 */
package com.evterix.epark.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/** 二维码: a black on white QR code of content, size x size pixels. */
public class QRCodeUtil {

    public static Bitmap createQRCodeBitmap(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 makes content beyond ASCII, such as Chinese text, encode as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // The array is row-major, and a set module becomes a black pixel.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /** As above, with logo drawn in the middle at logoRatio of the code's width. */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoRatio) {
        Bitmap code = createQRCodeBitmap(content, size);
        if (code == null || logo == null) {
            return code;
        }
        // Bitmap.createBitmap from an int array gives an immutable bitmap, so a mutable copy is
        // needed before a Canvas can draw on it.
        Bitmap out = code.copy(Bitmap.Config.ARGB_8888, true);
        // Example: size 400 and logoRatio 0.2 give half 40, so the logo is stretched into the
        // square from 160 to 240 on both axes.
        int half = (int) (size * logoRatio / 2);
        new Canvas(out).drawBitmap(logo, null, new Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half), null);
        return out;
    }
}
