// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;

/**
 * 涂鸦画板：把图片等比缩放居中显示，手指在上面画笔迹（当前颜色、粗细），可撤销；
 * save() 把笔迹按原图尺寸画到图片副本上交给 IDoodleListener.onSaved。
 * 笔迹坐标以原图像素为单位，粗细 setSize 以屏幕像素计。
 */
@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private DoodleTouchDetector touchDetector;
    private int color = 0xFFFF0000;
    private float size = 10f;
    /** 图片适应画板的缩放比例及居中偏移 */
    private float fitScale = 1f;
    private float offsetX;
    private float offsetY;
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    /** 只有 DoodlePen.BRUSH 一种画笔 */
    public void setPen(DoodlePen pen) {
    }

    /** 只有 DoodleShape.HAND_WRITE 一种形状 */
    public void setShape(DoodleShape shape) {
    }

    /** 之后画的笔迹使用此颜色 */
    public void setColor(DoodleColor color) {
        this.color = color.getColor();
    }

    /** 之后画的笔迹粗细（屏幕像素） */
    public void setSize(float size) {
        this.size = size;
    }

    /** 图片在画板中的显示区域 */
    public RectF getDoodleBound() {
        return new RectF(offsetX, offsetY, offsetX + bitmap.getWidth() * fitScale, offsetY + bitmap.getHeight() * fitScale);
    }

    /** 用户缩放比例；本画板不支持手势缩放，恒为原始比例 1 */
    public float getDoodleScale() {
        // This stub always gives 1, unlike the Doodle library's view, whose scale changes with
        // setDoodleScale and zoom gestures.
        return 1f;
    }

    /** 图片适应画板的缩放比例 */
    public float getRotateScale() {
        return fitScale;
    }

    /** 撤销最后一笔 */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void save() {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        listener.onSaved(this, result, this::invalidate);
    }

    void strokeStart(float x, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(size / fitScale);
        current = new Stroke(new Path(), paint);
        current.path.moveTo(toBitmapX(x), toBitmapY(y));
        current.path.lineTo(toBitmapX(x), toBitmapY(y));
        strokes.add(current);
        invalidate();
    }

    void strokeTo(float x, float y) {
        if (current != null) {
            current.path.lineTo(toBitmapX(x), toBitmapY(y));
            invalidate();
        }
    }

    void strokeEnd() {
        current = null;
    }

    private float toBitmapX(float x) {
        return (x - offsetX) / fitScale;
    }

    private float toBitmapY(float y) {
        return (y - offsetY) / fitScale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        fitScale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        offsetX = (w - bitmap.getWidth() * fitScale) / 2f;
        offsetY = (h - bitmap.getHeight() * fitScale) / 2f;
        if (!ready) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(fitScale, fitScale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null) {
            return touchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /** 一笔笔迹，坐标为原图像素 */
    private static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
