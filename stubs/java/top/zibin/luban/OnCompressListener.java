// Stand-in for Luban (top.zibin.luban), which no registry serves here.
package top.zibin.luban;

import java.io.File;

/**
 * 压缩进度回调，均在主线程调用。
 */
public interface OnCompressListener {

    void onStart();

    /** file 为压缩后的文件；未超过 ignoreBy 的图片原样返回原文件 */
    void onSuccess(File file);

    void onError(Throwable e);
}
