/*
 * Binds one row per measurement area and, inside each row, a grid of point cells driven by a
 * nested ValueAdapter. Every edit writes straight into the shared AmAreaInfo and AmAreaValueInfo
 * objects, then calls checker on that area and rebinds the affected cells so the flags stay
 * current. An area's value list holds measureNum times kinds.length entries, and its valueType
 * pattern repeats the order of kinds.
 */
package com.solvitec.hs.hgc.app.measure.apply.normalfragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;
import com.solvitec.hs.hgc.app.measure.common.view.MeasureValueView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 实测实量测区列表适配器：测区名称、设计值（按需）、测点数及各测点的值。
 * kinds为每个测点要录入的值类别（如宽、高），测点数为每一类的个数；
 * 值有变化时由checker重新计算该测区的超差标记。
 */
public class MeasureNormalAdapter extends BaseRVAdapter<AmAreaInfo> {

    /**
     * Hint text indexed by a point's valueType; index 0 shows no hint.
     */
    private static final String[] KIND_NAMES = {"", "宽", "高", "厚"};

    private final int[] kinds;
    private final boolean hasDesign;
    private final String houseTypeUrl;
    /**
     * Recomputes the unqualified flags of one area; the fragment passes in its checkArea.
     */
    private final Consumer<AmAreaInfo> checker;

    public MeasureNormalAdapter(Context context, List<AmAreaInfo> data, int[] kinds, boolean hasDesign,
                                String houseTypeUrl, Consumer<AmAreaInfo> checker) {
        super(context, data);
        this.kinds = kinds;
        this.hasDesign = hasDesign;
        this.houseTypeUrl = houseTypeUrl;
        this.checker = checker;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cequ_height_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, AmAreaInfo data, int position) {
        EditText designET = holder.getView(R.id.et_sjz);
        designET.setVisibility(hasDesign ? View.VISIBLE : View.GONE);
        RecyclerView valueRV = holder.getView(R.id.rv_normal_count);
        // A fresh layout manager and ValueAdapter are set on each bind, so a recycled row always
        // shows the area at this position. Example: three kinds give three columns, one point per
        // row, and a single kind gives five columns.
        valueRV.setItemAnimator(null);
        // 多类值时一行一个测点（如 宽 高 厚），否则一行5个
        valueRV.setLayoutManager(new GridLayoutManager(mContext, kinds.length > 1 ? kinds.length : 5));
        // Guarantees a list for resize and ValueAdapter, which both work on it directly.
        if (data.measureAreaValues == null) {
            data.measureAreaValues = new ArrayList<>();
        }
        ValueAdapter valueAdapter = new ValueAdapter(position, data);
        valueRV.setAdapter(valueAdapter);

        watch(holder.getView(R.id.et_cequ_name), data.measureAreaName, s -> data.measureAreaName = s);
        watch(designET, data.designValue, s -> {
            data.designValue = s;
            checker.accept(data);
            valueAdapter.notifyDataSetChanged();
        });
        // Non-numeric or overflowing input makes parseInt throw; watch swallows the exception, so
        // measureNum and the value list stay as they were.
        watch(holder.getView(R.id.et_cequ_count), data.measureNum == 0 ? "" : String.valueOf(data.measureNum), s -> {
            data.measureNum = StringUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
            resize(data);
            checker.accept(data);
            valueAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 值列表保持 测点数 x 类别数 个，多的从末尾删，少的补空值
     */
    private void resize(AmAreaInfo area) {
        // Capped at 100 points; example: measureNum 3 with kinds WID and HEI gives 6 values typed
        // WID, HEI, WID, HEI, WID, HEI.
        int size = Math.min(area.measureNum, 100) * kinds.length;
        while (area.measureAreaValues.size() > size) {
            area.measureAreaValues.remove(area.measureAreaValues.size() - 1);
        }
        while (area.measureAreaValues.size() < size) {
            AmAreaValueInfo valueInfo = new AmAreaValueInfo();
            // The type comes from the index modulo kinds.length, and trimming from the end keeps
            // the pattern aligned.
            valueInfo.valueType = kinds[area.measureAreaValues.size() % kinds.length];
            area.measureAreaValues.add(valueInfo);
        }
    }

    /**
     * 先去掉上次绑定的监听再填值，避免回填触发监听
     */
    private void watch(EditText editText, String text, Consumer<String> onChange) {
        // The watcher is kept in a tag keyed by the view's own id, so across recycling each
        // EditText carries at most one watcher from this adapter.
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setText(StringUtils.nullToEmpty(text));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    onChange.accept(s.toString());
                } catch (NumberFormatException e) {
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    /**
     * 一个测区的测点值
     */
    private class ValueAdapter extends BaseRVAdapter<AmAreaValueInfo> {
        /**
         * Row index of the owning area, passed to MeasureValueView.setData together with the point
         * index.
         */
        private final int parentsPosition;
        private final AmAreaInfo area;

        ValueAdapter(int parentsPosition, AmAreaInfo area) {
            super(MeasureNormalAdapter.this.mContext, area.measureAreaValues);
            this.parentsPosition = parentsPosition;
            this.area = area;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_cequ_height_item_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, AmAreaValueInfo data, int position) {
            MeasureValueView measureView = holder.getView(R.id.measureView);
            EditText cellET = measureView.findViewById(R.id.et_view_value);
            cellET.setHint(KIND_NAMES[data.valueType]);
            // Detaching the listener first keeps the setText below from writing into the previous
            // point's data.
            measureView.setListener(null);
            // 复用的格子先清掉上一个测点的值（setData只回填非空的值）
            cellET.setText(StringUtils.nullToEmpty(data.measureValue));
            measureView.setData(houseTypeUrl, data.valueType, parentsPosition, position, data);
            measureView.setListener((s, isWid, parentsPostion, index, valueET, biaoTV) -> {
                String value = s.toString();
                // Ignoring unchanged text stops programmatic refills from rerunning the check.
                if (StringUtils.equalsStr(value, StringUtils.nullToEmpty(data.measureValue))) {
                    return;
                }
                // Blank input is stored as null, which parse rejects, so the point drops out of
                // both counts and flags.
                data.measureValue = StringUtils.isEmpty(value) ? null : value;
                checker.accept(area);
                // 各格按位置原地重绑以刷新超差标记，正在录入的格子不会换到别的测点上而丢了焦点
                notifyItemRangeChanged(0, getItemCount());
            });
        }
    }
}
