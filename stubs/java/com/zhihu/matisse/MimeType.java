// Stand-in for Matisse (com.zhihu.matisse), which no registry serves here.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * 可选文件类型。
 */
public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** 图片和视频 */
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
