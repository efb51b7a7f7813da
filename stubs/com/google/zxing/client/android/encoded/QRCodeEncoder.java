// Stand-in for the zxing Android module's QRCodeEncoder: the one call this app makes, on zxing core.
package com.google.zxing.client.android.encoded;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {

    /**
     * Encodes content as a widthPix x heightPix QR code (black on white), draws logoBm, if given,
     * in the middle at a fifth of the width, and writes it as a PNG to filePath.
     *
     * @return true once the file is written
     * @throws WriterException          if the content cannot be encoded
     * @throws IllegalArgumentException for empty content or a bad size
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath)
            throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logoBm != null && logoBm.getWidth() > 0 && logoBm.getHeight() > 0) {
            int logoW = widthPix / 5;
            int logoH = logoW * logoBm.getHeight() / logoBm.getWidth();
            int left = (widthPix - logoW) / 2;
            int top = (heightPix - logoH) / 2;
            new Canvas(bitmap).drawBitmap(logoBm, null, new Rect(left, top, left + logoW, top + logoH), null);
        }
        FileOutputStream out = new FileOutputStream(filePath);
        try {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
