// Stand-in for Luban (top.zibin.luban), which no registry serves here.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：在后台线程把图片按 2 的倍数缩小到长边不低于 1280 像素的最小尺寸，以 JPEG 质量 60
 * 写入目标目录下的新文件。不超过 ignoreBy KB 的文件不压缩，原文件直接交给 onSuccess。
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreByKb = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 异步压缩；onStart 立即在调用线程回调，结果回到主线程。
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            Thread worker = new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }, "Luban");
            worker.setDaemon(true);
            worker.start();
        }

        private File compress() throws IOException {
            if (file == null || !file.isFile()) {
                throw new IOException("图片不存在: " + file);
            }
            if (file.length() <= (long) ignoreByKb * 1024) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            if (longSide <= 0) {
                throw new IOException("无法解析图片: " + file);
            }
            int sampleSize = 1;
            // Luban picks its sample size from the image's aspect ratio by its own rule. This loop
            // only doubles the sample size while the long side stays at least 1280: for example,
            // 5000 px gives 2 (2500 px), not 4 (1250 px).
            while (longSide / (sampleSize * 2) >= 1280) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // No EXIF rotation is applied here, unlike Luban, which turns JPEG images upright
            // before saving them.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("无法解析图片: " + file);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos)) {
                    throw new IOException("压缩失败: " + file);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
