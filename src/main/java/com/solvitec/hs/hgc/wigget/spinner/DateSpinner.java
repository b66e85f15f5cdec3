/*
 * Date-range dropdown built like CustomListSpinner. It has a header with a name and an arrow, and
 * a popup, created on the first tap, holding start and end fields plus 重置 and 确定. Each field opens
 * a DatePickerDialog and stores the pick as yyyy-MM-dd text. 确定 validates the pair, shows
 * start~end in the header and reports it. 重置 clears both fields, restores the default name and
 * reports empty strings. Both paths go through report, which closes the popup before calling the
 * listener.
 */
package com.solvitec.hs.hgc.wigget.spinner;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Dropdown that picks a date range. The popup has a start and an end date (each opens a date
 * picker), 重置 and 确定; both report a DateSearchBean through the listener.
 */
public class DateSpinner extends LinearLayout {
    /**
     * Header text at the start and after 重置.
     */
    private static final String DEFAULT_NAME = "时间";

    private TextView tvName;
    private ImageView ivDrop;
    private PopupWindow pop;
    /**
     * Null until initPop runs on the first tap. The fields keep their text between openings, so
     * the last range shows again.
     */
    private TextView tvStart, tvEnd;
    private LayoutInflater mInflater;
    private OnSpinnerDateListener onSpinnerDateListener;
    /**
     * Shade shown while the popup is open.
     */
    private View viewP;

    public DateSpinner(Context context) {
        super(context);
        initView(context);
    }

    public DateSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DateSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.layout_customspinner, null);
        tvName = (TextView) view.findViewById(R.id.tvName);
        ivDrop = (ImageView) view.findViewById(R.id.ivDrop);
        tvName.setText(DEFAULT_NAME);
        view.findViewById(R.id.ll_all_spinner).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop == null) {
                    // Builds the popup and the date fields together, so everything inside the
                    // popup exists only after the first tap.
                    initPop();
                }
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    ivDrop.setImageResource(R.mipmap.shangla);
                    pop.showAsDropDown(v, 0, 0);
                    if (viewP != null)
                        viewP.setVisibility(VISIBLE);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(view, params);
    }

    private void initPop() {
        View poplayout = mInflater.inflate(R.layout.layout_pop_date_spinner, null);
        tvStart = (TextView) poplayout.findViewById(R.id.tv_start_time);
        tvEnd = (TextView) poplayout.findViewById(R.id.tv_end_time);
        tvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvStart);
            }
        });
        tvEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvEnd);
            }
        });
        poplayout.findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStart.setText("");
                tvEnd.setText("");
                tvName.setText(DEFAULT_NAME);
                // Empty strings, not null, tell the listener the range was cleared.
                report("", "");
            }
        });
        poplayout.findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = tvStart.getText().toString();
                String end = tvEnd.getText().toString();
                // Both dates are required. A half-filled range shows a toast and leaves the popup
                // open.
                if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
                    ToastUtils.showShort("请选择开始时间和结束时间");
                    return;
                }
                // yyyy-MM-dd strings compare in date order
                if (start.compareTo(end) > 0) {
                    // Equal dates pass, so a one-day range is allowed. On failure the popup stays
                    // open.
                    ToastUtils.showShort("开始时间不能晚于结束时间");
                    return;
                }
                // The header shows the range as start~end in the same yyyy-MM-dd text.
                tvName.setText(start + "~" + end);
                report(start, end);
            }
        });
        // Focusable with a background, so back or an outside tap closes it and runs the dismiss
        // listener.
        pop = new PopupWindow(poplayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivDrop.setImageResource(R.mipmap.xiala);
                if (viewP != null)
                    viewP.setVisibility(GONE);
            }
        });
    }

    /**
     * Opens a date picker on the date already in target (today when empty) and writes the pick
     * back as yyyy-MM-dd.
     */
    private void pickDate(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        String current = target.getText().toString();
        // Any text that does not match four, two and two digits, including an empty field, leaves
        // the calendar on today.
        if (current.matches("\\d{4}-\\d{2}-\\d{2}")) {
            // Calendar months are zero-based, hence the minus 1.
            calendar.set(Integer.parseInt(current.substring(0, 4)), Integer.parseInt(current.substring(5, 7)) - 1,
                    Integer.parseInt(current.substring(8, 10)));
        }
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // The picker month is zero-based too, hence the plus 1. The fixed locale keeps the
                // format independent of the device. Example: month index 2 and day 5 produce the
                // suffix -03-05.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void report(String start, String end) {
        // pop is non-null here because only the popup buttons call report. Dismissing first
        // restores the arrow and shade before the listener reacts.
        pop.dismiss();
        if (onSpinnerDateListener != null) {
            // A new bean is built for each report, so the listener may keep it.
            DateSearchBean bean = new DateSearchBean();
            bean.startTime = start;
            bean.endTime = end;
            onSpinnerDateListener.getDate(bean);
        }
    }

    /**
     * viewP is shown while the popup is open and hidden when it closes.
     */
    public void setOnItemSelectedListener(View viewP, OnSpinnerDateListener onSpinnerDateListener) {
        // Shares its name with CustomListSpinner's method but takes the date listener.
        this.viewP = viewP;
        this.onSpinnerDateListener = onSpinnerDateListener;
    }

    /**
     * The text that shows the chosen range.
     */
    public TextView getTvContent() {
        // Callers can read or overwrite the header text, and a later 重置 or 确定 replaces it again.
        return tvName;
    }
}
