// Stand-in for Matisse (com.zhihu.matisse), which no registry serves here.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

/**
 * 选图入口与结果读取。
 * 选图结果约定：返回的 Intent 以 EXTRA_RESULT_SELECTION_PATH 携带所选文件路径的 ArrayList&lt;String&gt;
 * （应用内的 CameraActivity 按此放入结果）。
 */
public final class Matisse {

    /** 结果 Intent 中所选文件路径（ArrayList&lt;String&gt;）的键 */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /**
     * 所选文件的路径；data 为 null 或不含该结果时返回 null。
     */
    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
