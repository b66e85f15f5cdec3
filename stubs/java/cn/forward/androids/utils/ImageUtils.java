// Stand-in for the androids utility library (cn.forward.androids.utils), which no registry serves here.
package cn.forward.androids.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public class ImageUtils {

    /**
     * 按屏幕大小解码图片：按 2 的倍数缩小，直到长边、短边都不超过屏幕的长边、短边。
     * 路径为空或无法解码时返回 null。
     */
    public static Bitmap createBitmapFromPath(String path, Context context) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxLong = Math.max(dm.widthPixels, dm.heightPixels);
        int maxShort = Math.min(dm.widthPixels, dm.heightPixels);
        int imgLong = Math.max(options.outWidth, options.outHeight);
        int imgShort = Math.min(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (maxShort > 0 && (imgLong / sampleSize > maxLong || imgShort / sampleSize > maxShort)) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
