// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle;

import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * 手指滑动在画板上画一笔手绘笔迹。
 */
public class DoodleOnTouchGestureListener {

    /**
     * 选中/创建可选元素的回调；本替身只画手绘笔迹，不会产生可选元素，因此不会调用。
     */
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView doodleView;

    /**
     * The selection listener is dropped here; the Doodle library calls it when items are selected
     * or created.
     */
    public DoodleOnTouchGestureListener(DoodleView doodleView, ISelectionListener selectionListener) {
        this.doodleView = doodleView;
    }

    void onScrollBegin(MotionEvent e) {
        doodleView.strokeStart(e.getX(), e.getY());
    }

    void onScroll(MotionEvent e) {
        doodleView.strokeTo(e.getX(), e.getY());
    }

    void onScrollEnd(MotionEvent e) {
        doodleView.strokeTo(e.getX(), e.getY());
        doodleView.strokeEnd();
    }
}
