/*
 * Draws a horizontal ProgressBar by hand. It paints a blue rounded bar up to the reached length,
 * then the whole-number percentage text, then a grey rounded bar for the rest, all centred
 * vertically. The text width is subtracted from the bar space, so the number follows the end of
 * the blue part. onMeasure sizes the height to fit the taller of the bar and the text.
 */
package com.solvitec.hs.hgc.app.progressplan.common.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.solvitec.hs.hgc.R;

/**
 * 横向进度条，进度(0-100)后面跟着百分比数字，例如"45%"
 */
public class CustomHorizontalProgresWithNum extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Bar thickness in pixels, 4dp converted with the screen density; it is also the corner radius
     * basis (half of it).
     */
    private final int barHeight;
    /**
     * Total gap around the percentage text in pixels, 6dp; half goes before the text and half
     * after it.
     */
    private final int textOffset;

    public CustomHorizontalProgresWithNum(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs) {
        // Passes the platform horizontal style as the default style attribute, so the bar behaves
        // as a determinate horizontal progress bar.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        barHeight = (int) (4 * density);
        textOffset = (int) (6 * density);
        // 12sp, scaled with the user's font size setting; the text size feeds both onMeasure and
        // the text width in onDraw.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // onDraw divides by getMax(), so percentages stay correct if max is later changed; 100
        // makes progress equal the percentage.
        setMax(100);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (paint.descent() - paint.ascent());
        // Width is taken as given by the parent; height is the larger of bar and text height plus
        // vertical padding, then reconciled with the parent's constraint by resolveSize.
        int height = Math.max(barHeight, textHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Integer division truncates: progress 45 of 100 gives "45%", progress 1 of 3 gives "33%".
        // Math.max keeps a max of 0 from dividing by zero.
        String text = getProgress() * 100 / Math.max(getMax(), 1) + "%";
        float textWidth = paint.measureText(text);
        // Room left for the bar after padding, the text and its gap. For example, a 300px view
        // with no padding, 40px of text and a 12px gap leaves 248px.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - textOffset;
        // Clamped at 0 so a view too narrow for the text draws no blue part. With 248px and
        // progress 45 of 100, the reached length is 111.6px.
        float reached = Math.max(width, 0) * getProgress() / Math.max(getMax(), 1);
        float centerY = getHeight() / 2f;
        float left = getPaddingLeft();

        // 已完成部分(蓝)、文字、未完成部分(灰)
        paint.setColor(getResources().getColor(R.color.blue));
        rect.set(left, centerY - barHeight / 2f, left + reached, centerY + barHeight / 2f);
        canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint);
        // Text starts half a gap after the blue part ends, so it moves along the bar as progress
        // grows.
        float textX = left + reached + textOffset / 2f;
        // Subtracting half of (descent + ascent) from centerY puts the glyphs' visual middle on
        // the bar's centre line.
        canvas.drawText(text, textX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(getResources().getColor(R.color.feise_xian));
        float unreachedStart = textX + textWidth + textOffset / 2f;
        // The grey part is drawn only if the space after the text's trailing gap still lies inside
        // the right padding; near 100% there is no room and it is skipped.
        if (unreachedStart < getWidth() - getPaddingRight()) {
            rect.set(unreachedStart, centerY - barHeight / 2f, getWidth() - getPaddingRight(), centerY + barHeight / 2f);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint);
        }
    }
}
