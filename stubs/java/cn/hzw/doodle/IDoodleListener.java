// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

/**
 * 画板回调。
 */
public interface IDoodleListener {

    /**
     * save() 时调用：bitmap 为原图叠加全部笔迹后的新图（原图尺寸），callback 用于保存完成后刷新画板。
     */
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback);

    /** 画板第一次完成布局时调用 */
    void onReady(IDoodle doodle);
}
