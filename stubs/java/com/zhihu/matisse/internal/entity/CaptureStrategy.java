// Stand-in for Matisse (com.zhihu.matisse), which no registry serves here.
package com.zhihu.matisse.internal.entity;

/**
 * 拍照文件的保存方式：是否存到公共目录，以及 FileProvider 的 authority。
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
