/*
 * A quantity stepper whose text field is the single source of truth. The buttons and setCount only
 * write text; the TextWatcher parses it, clamps it and updates amount before notifying the
 * listener. A value above goods_storage is rewritten to that cap, which re-enters the watcher with
 * the capped text. setEnabled and setClickEnable switch the three controls together.
 */
package com.solvitec.hs.hgc.wigget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvitec.hs.hgc.R;

/**
 * 数量加减：减号、可输入的数量、加号。数量在0到goods_storage之间，变化时回调OnAmountChangeListener
 */
public class AmountView extends LinearLayout {
    /**
     * Mirrors the last value the watcher accepted.
     */
    private int amount = 0;
    /**
     * Defaults to no practical cap; lowering it does not re-clamp the current amount until the
     * text next changes.
     */
    private int goods_storage = Integer.MAX_VALUE; // 最大值
    private EditText etAmount;
    private TextView btnDecrease, btnIncrease;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = view.findViewById(R.id.et_amount);
        btnDecrease = view.findViewById(R.id.btn_decrease);
        btnIncrease = view.findViewById(R.id.btn_increase);
        btnDecrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 0. The new value reaches amount only through the watcher that setCount
                // triggers.
                if (amount > 0) {
                    setCount(String.valueOf(amount - 1));
                }
            }
        });
        btnIncrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the cap, e.g. with goods_storage 5 and amount 5 a tap does nothing.
                if (amount < goods_storage) {
                    setCount(String.valueOf(amount + 1));
                }
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 空或不是数字时按0；超过最大值时改回最大值
                int value;
                try {
                    // Empty or non-numeric text, or a number too large for int, throws and counts
                    // as 0.
                    value = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value > goods_storage) {
                    // Rewriting the text re-enters this method with the cap, which passes the
                    // check, sets amount and notifies. Returning here avoids a second notification
                    // with the too-large value. E.g. typing 12 with a cap of 10 shows 10 and
                    // reports 10 once.
                    etAmount.setText(String.valueOf(goods_storage));
                    // Keeps the cursor at the end after the text is replaced.
                    etAmount.setSelection(etAmount.getText().length());
                    return;
                }
                // A negative entry such as -3 is stored as 0.
                amount = Math.max(value, 0);
                if (mListener != null) {
                    mListener.onAmountChange(AmountView.this, amount);
                }
            }
        });
        // Runs the watcher once so that amount and the field agree; no listener is set yet, so
        // nothing is reported.
        etAmount.setText(String.valueOf(amount));
    }

    public int getCount() {
        return amount;
    }

    /**
     * 设置数量，例如"7"；会回调OnAmountChangeListener
     */
    public void setCount(String count) {
        etAmount.setText(count);
        // Puts the cursor after the new text.
        etAmount.setSelection(etAmount.getText().length());
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * false时加、减和输入都不可用
     */
    public void setClickEnable(boolean isEnable) {
        btnDecrease.setEnabled(isEnable);
        btnIncrease.setEnabled(isEnable);
        etAmount.setEnabled(isEnable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the child controls in step with the view's own enabled state.
        setClickEnable(enabled);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
