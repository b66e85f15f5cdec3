/*
 * Shows text with every occurrence of a key drawn in another color by putting a
 * ForegroundColorSpan on each match in a SpannableString.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可把文字中的指定字符串标成另一种颜色的TextView(如搜索关键字、必填的*)
 */
public class TagTextView extends AppCompatTextView {

    /**
     * 默认的标记颜色：蓝色
     */
    private static final int DEFAULT_COLOR = Color.parseColor("#2F7BF6");

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示text，其中所有的key标成蓝色
     */
    public void setSpecifiedTextsColor(String text, String key) {
        setSpecifiedTextsColor(text, key, DEFAULT_COLOR);
    }

    /**
     * 显示text，其中所有的key标成color
     */
    public void setSpecifiedTextsColor(String text, String key, int color) {
        // null text is shown as empty.
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        // An empty key is skipped because indexOf("") matches at every index and the loop would
        // never move forward.
        if (key != null && key.length() > 0) {
            int start = text.indexOf(key);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap, e.g. "aaa" with
                // key "aa" colors only the first two characters.
                start = text.indexOf(key, start + key.length());
            }
        }
        setText(spannable);
    }
}
