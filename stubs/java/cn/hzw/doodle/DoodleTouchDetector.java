// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 把画板的触摸事件转成按下、滑动、抬起交给 DoodleOnTouchGestureListener。
 */
public class DoodleTouchDetector {

    private final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger strokes are handled here; the Doodle library's detector also zooms and
        // moves with two fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onScrollBegin(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onScroll(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onScrollEnd(event);
                return true;
            default:
                return false;
        }
    }
}
