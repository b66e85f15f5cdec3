/*
 * Static helpers that return new bitmaps: one draws a text watermark onto a copy, the other
 * rotates with a matrix.
 */
package com.cg.baseproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 图片处理
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 在图片左下角加文字水印
     *
     * @return 加了水印的新图片
     */
    public static Bitmap createWaterMaskImage(Context context, Bitmap src, String text) {
        // Copying to a mutable ARGB_8888 bitmap lets the canvas draw on it and leaves src
        // unchanged.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // Takes the larger of width/30 and 14dp: a 1080 px wide image at density 3 gives max(36,
        // 42) = 42 px.
        paint.setTextSize(Math.max(result.getWidth() / 30f,
                14 * context.getResources().getDisplayMetrics().density));
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, margin, result.getHeight() - margin, paint);
        return result;
    }

    /**
     * 旋转图片
     *
     * @param degrees 顺时针旋转的角度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Null and any multiple of 360, negative ones too, return the same object without copying.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
