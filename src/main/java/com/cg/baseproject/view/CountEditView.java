/*
 * Inflates an edit field with a counter below it; an input filter caps the text at MAX_COUNT
 * characters and a text watcher rewrites the counter as "length/MAX_COUNT" after every change,
 * including ones made by setContentText.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.R;

/**
 * 带字数统计的多行输入框：下方显示 已输入字数/最多字数
 */
public class CountEditView extends LinearLayout {

    /**
     * 最多可输入的字数
     */
    private static final int MAX_COUNT = 200;

    private EditText contentET;
    private TextView countTV;

    public CountEditView(Context context) {
        this(context, null);
    }

    public CountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_count_edit_view, this);
        contentET = findViewById(R.id.count_edit_et);
        countTV = findViewById(R.id.count_edit_count);
        // LengthFilter drops typed or pasted characters beyond 200, so the counter never goes past
        // 200/200.
        contentET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, e.g. 15 characters shows "15/200".
                countTV.setText(s.length() + "/" + MAX_COUNT);
            }
        });
    }

    /**
     * 输入的内容
     */
    public String getText() {
        return contentET.getText().toString();
    }

    /**
     * 设置输入框内容，null为清空
     */
    public void setContentText(String text) {
        contentET.setText(text == null ? "" : text);
        // The cursor goes to the end of the stored text, whose length is read back because the
        // filter may have cut it: 250 characters are stored as 200, and selecting 250 would throw.
        contentET.setSelection(contentET.getText().length());
    }

    /**
     * 设置输入框提示文字
     */
    public void setHintText(String hint) {
        contentET.setHint(hint);
    }
}
