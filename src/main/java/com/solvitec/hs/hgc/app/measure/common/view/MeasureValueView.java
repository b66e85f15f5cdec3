/*
 * A compound view that shows one measured value in a numeric EditText, with a small badge TextView
 * beside it. setData stores the row and column indexes, the plan image URL and the data bean,
 * fills in the text, and colours it red when the bean is flagged unqualified. The badge shows only
 * when both the value and the URL are non-empty. Every text change is forwarded, with the stored
 * isWid and positions, to the MeasureValueChangeListener, so setData and setListener decide what
 * the listener receives. Tapping the badge opens the house-type screen for the stored bean.
 */
package com.solvitec.hs.hgc.app.measure.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.MeasureJumpUtils;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;

/**
 * @describe 实测实量明细的值表示的View
 */
public class MeasureValueView extends RelativeLayout {
    Context mContext;

    public static final int Defult = 0;
    public static final int WID = 1;
    public static final int HEI = 2;

    public static final int THIN = 3;

    private int position;
    private int parentsPostion;
    private String houseTypeUrl;

    private EditText valueET;

    private TextView biaoTV;

    private int isWid;

    private MeasureValueChangeListener changeListener;

    private AmAreaValueInfo data;

    public MeasureValueView(Context context) {
        this(context, null);
    }

    public MeasureValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailInformationCardView);
        a.recycle();
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_measure_value, this);
        valueET = view.findViewById(R.id.et_view_value);
        biaoTV = view.findViewById(R.id.tv_value_biao);
        // 设置输入类型
        valueET.setKeyListener(DigitsKeyListener.getInstance("-.0123456789"));

        biaoTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap until setData has supplied a non-empty URL and a non-null
                // bean.
                if (StringUtils.isNotEmpty(houseTypeUrl) && data != null) {
                    // 1980 is passed as the request code, together with the two stored indexes and
                    // the bean, so the opened screen can tell which cell it came from.
                    MeasureJumpUtils.jumpToMeasureHouseTypeActivity(mContext,
                            1980,
                            houseTypeUrl, parentsPostion, position, data);
                }
            }
        });

        valueET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires when setData calls setText, so a registered listener
                // is notified during binding as well as on user edits.
                if (changeListener != null) {
                    // The EditText and badge are handed over so the listener can recolour the text
                    // or change the badge directly.
                    changeListener.textChange(s, isWid, parentsPostion, position, valueET, biaoTV);
                }
            }
        });

        ButterKnife.bind(this, view);
    }

    /**
     * 赋值
     */
    public void setData(String houseTypeUrl, int isWid, int parentsPostion, int position,
                        AmAreaValueInfo data) {
        this.isWid = isWid;
        this.parentsPostion = parentsPostion;
        this.position = position;
        this.houseTypeUrl = houseTypeUrl;
        this.data = data;
        if (data != null) {
            if (StringUtils.isNotEmpty(data.measureValue)) {
                biaoTV.setVisibility(VISIBLE);
                valueET.setText(data.measureValue);
                // Puts the cursor after the last character, for example at index 4 for "12.5".
                valueET.setSelection(data.measureValue.length());
            }

            // A flag of exactly 1 paints the value red; any other value restores the normal text
            // colour.
            if (data.valueUnqualifiedFlag == 1) {
                valueET.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                valueET.setTextColor(mContext.getResources().getColor(R.color.textColor));
            }

            // This block has the final say over the badge, so the VISIBLE set above is hidden
            // again when the URL is empty.
            if (StringUtils.isEmpty(data.measureValue) || StringUtils.isEmpty(houseTypeUrl)) {
                biaoTV.setVisibility(GONE);
            } else {
                biaoTV.setVisibility(VISIBLE);
                // A non-zero houseTypeX shows "图" on blue. Zero shows "标" on red.
                if (data.houseTypeX != 0 ) {
                    biaoTV.setText("图");
                    biaoTV.setBackgroundResource(R.drawable.cicle_change_blue);
                } else {
                    biaoTV.setText("标");
                    biaoTV.setBackgroundResource(R.drawable.cicle_change_red);
                }
            }
        }
    }

    public String getString() {
        // Returns whatever is currently typed, which may be empty or only "-".
        return valueET.getText().toString();
    }

    public interface MeasureValueChangeListener {
        void textChange(Editable s, int isWid, int parentsPostion, int position, EditText Et, TextView biaoTV);
    }

    public void setListener(MeasureValueChangeListener l) {
        changeListener = l;
    }

    /**
     * Undoes the red unqualified colour by restoring the default text colour.
     */
    public void reSet() {
        valueET.setTextColor(getResources().getColor(R.color.textColor));
    }

    public void setEditTextColor(int color) {
        valueET.setTextColor(color);
    }

}
