/*
 * Binds each measurement-area row of a list: an editable area name, design value and value count,
 * plus a five-column nested grid of measured values for that area. Editing the count grows or
 * trims the area's value list and rebuilds the grid. Editing the design value or any measured
 * value re-grades the area's values against the goodMix and goodMax tolerances that initData sets.
 * TextWatchers are kept in each EditText's tag so that a recycled row drops its previous watcher
 * before new text is set.
 */
package com.solvitec.hs.hgc.app.measure.apply.height;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.Logger;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;
import com.solvitec.hs.hgc.app.measure.common.view.MeasureValueView;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平标高测区列表适配器
 */
public class HeightAdapter extends BaseRVAdapter<AmAreaInfo> {

    /**
     * Tolerances on the absolute deviation from the design value: above goodMix flags one value,
     * above goodMax flags every value in the area. Both stay 0 until initData parses them.
     */
    private double goodMix, goodMax;
    private String houseTypeUrl;

    public HeightAdapter(Context context, List<AmAreaInfo> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, AmAreaInfo data, int position) {
        final EditText goodName = (EditText) holder.getView(R.id.et_cequ_name);
        EditText standard = (EditText) holder.getView(R.id.et_sjz);
        standard.setKeyListener(DigitsKeyListener.getInstance("-.0123456789"));
        // Watchers are detached before setText, so that filling a recycled view does not write
        // this row's text into the data of the row it last showed.
        removeWatcher(goodName);
        removeWatcher(standard);
        goodName.setText(StringUtils.nullToEmpty(data.measureAreaName));
        standard.setText(StringUtils.nullToEmpty(data.designValue));
        EditText countE = (EditText) holder.getView(R.id.et_cequ_count);
        final RecyclerView rvHeightCount = (RecyclerView) holder.getView(R.id.rv_normal_count);
        // currentP keeps the bind-time position, so the watcher writes to the area this view was
        // bound for.
        addWatcher(countE, new TextWatcher() {
            public int currentP = position;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text returns early, so measureNum and the list size stay as they were;
                    // non-numeric text makes parseInt throw into the empty catch.
                    if (StringUtils.isEmpty(s.toString())) return;
                    final int num = Integer.parseInt(s.toString());
                    datas.get(currentP).measureNum = num;
                    // The list is trimmed from the end: with 5 values and num 3, count starts at 4
                    // and indices 4 and 3 are removed. intValue() makes the call use remove(int
                    // index) rather than remove(Object).
                    if (ListUtils.getListSize(datas.get(currentP).measureAreaValues) > num) {
                        long count = datas.get(currentP).measureAreaValues.size() - 1;
                        for (; count >= num; count--) {
                            datas.get(currentP).measureAreaValues.remove(new Long(count).intValue());
                        }
                    } else {
                        // Otherwise empty AmAreaValueInfo entries are appended until the size
                        // equals num; for example, 2 values and num 4 add two entries.
                        if (datas.get(currentP).measureAreaValues == null)
                            datas.get(currentP).measureAreaValues = new ArrayList<>();
                        long count = ListUtils.getListSize(datas.get(currentP).measureAreaValues);
                        for (; count < num; count++) {
                            AmAreaValueInfo areaValueInfo = new AmAreaValueInfo();
                            datas.get(currentP).measureAreaValues.add(areaValueInfo);
                        }
                    }
                    // The grid gets a new adapter over the resized list so that it shows the new
                    // number of cells.
                    CeQuItemAdapter adapter2 = new CeQuItemAdapter(mContext, position, datas.get(currentP).designValue, datas.get(currentP).measureAreaValues);
                    rvHeightCount.setAdapter(adapter2);
                } catch (Exception e) {
                }
            }
        });

        // Setting the text fires the count watcher added just above, so the value list is already
        // resized to measureNum when the grid adapter below is built. A count of 0 leaves the
        // field untouched.
        if (data.measureNum != 0) countE.setText(String.valueOf(data.measureNum));

        addWatcher(goodName, new TextWatcher() {
            public int currentP = position;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    datas.get(currentP).measureAreaName = s.toString();
                } catch (Exception e) {
                }
            }
        });
        rvHeightCount.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Kept final so that the design-value watcher can push each new design value into this
        // adapter with refreshStandard.
        final CeQuItemAdapter adapter2 = new CeQuItemAdapter(mContext, position, data.designValue, data.measureAreaValues);
        rvHeightCount.setAdapter(adapter2);
        addWatcher(standard, new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The text is stored before parsing, so partial input such as "-" is saved,
                    // while the parse that follows throws and skips re-grading.
                    datas.get(position).designValue = s.toString();
                    adapter2.refreshStandard(s.toString());
                    double standardD = Double.parseDouble(datas.get(position).designValue);
                    if (ListUtils.isNotEmpty(datas.get(position).measureAreaValues)) {
                        boolean isUnqu = false;
                        // Example with design value 10, goodMix 3 and goodMax 8: a value of 14
                        // deviates by 4 and gets flag 1, a value of 11 gets flag 0, and a value of
                        // 20 deviates by 10, which ends the loop.
                        for (int i = 0; i < datas.get(position).measureAreaValues.size(); i++) {
                            if (StringUtils.isNotEmpty(datas.get(position).measureAreaValues.get(i).measureValue)) {
                                double value = Math.abs(Double.parseDouble(datas.get(position).measureAreaValues.get(i).measureValue) - standardD);
                                if (value > goodMax) {
                                    isUnqu = true;
                                    break;
                                } else if (value > goodMix)
                                    datas.get(position).measureAreaValues.get(i).valueUnqualifiedFlag = 1;
                                else
                                    datas.get(position).measureAreaValues.get(i).valueUnqualifiedFlag = 0;
                            }
                        }
                        // A single deviation above goodMax flags every entry in the area,
                        // including empty ones and entries the loop did not reach.
                        if (isUnqu) {
                            for (int i = 0; i < datas.get(position).measureAreaValues.size(); i++) {
                                datas.get(position).measureAreaValues.get(i).valueUnqualifiedFlag = 1;
                            }
                        }
                        CeQuItemAdapter adapter2 = new CeQuItemAdapter(mContext, position, datas.get(position).designValue, datas.get(position).measureAreaValues);
                        rvHeightCount.setAdapter(adapter2);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The tracked watcher is stored under a tag keyed by the view's own id, so each EditText
     * tracks at most one watcher.
     */
    private static void removeWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) old);
    }

    /**
     * Any earlier tracked watcher is removed first, so binding the same view again does not stack
     * listeners.
     */
    private static void addWatcher(EditText et, TextWatcher watcher) {
        removeWatcher(et);
        et.setTag(et.getId(), watcher);
        et.addTextChangedListener(watcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cequ_height_item;
    }

    /**
     * goodmax is parsed first: if only goodmix fails to parse, goodMax is updated and goodMix
     * keeps its old value. houseTypeUrl is assigned either way.
     */
    public void initData(String goodmax, String goodmix, String houseTypeUrl) {
        try {
            this.goodMax = Double.parseDouble(goodmax);
            this.goodMix = Double.parseDouble(goodmix);
        } catch (Exception e) {
        }
        this.houseTypeUrl = houseTypeUrl;
    }

    /**
     * Grid adapter for one area's measured values; parentsId is the outer row position and
     * standard is the design value as text.
     */
    public class CeQuItemAdapter extends BaseRVAdapter<AmAreaValueInfo> {
        private int parentsId;
        private String standard;

        public CeQuItemAdapter(Context context, int parentsId, String standard, List<AmAreaValueInfo> data) {
            super(context, data);
            this.parentsId = parentsId;
            this.standard = standard;
        }

        /**
         * Only stores the value for later cell edits; it does not rebind any cells.
         */
        public void refreshStandard(String standard) {
            this.standard = standard;
        }

        @Override
        protected void bindData(BaseViewHolder holder, AmAreaValueInfo data, int position) {
            MeasureValueView measureView = (MeasureValueView) holder.getView(R.id.measureView);

            measureView.setListener(new MeasureValueView.MeasureValueChangeListener() {
                @Override
                public void textChange(Editable s, int viewID, int index, int position, EditText valueET, TextView markTV) {
                    try {
                        // Clearing a cell sets measureValue to null and returns before re-grading,
                        // so the existing flags stay as they are.
                        if (StringUtils.isEmpty(s.toString()))  {
                            datas.get(position).measureValue = null;
                            return;
                        }
                        datas.get(position).measureValue = s.toString();

                        // With a non-empty design value, every filled value in this adapter's list
                        // is re-graded with the same tolerance rule as the outer design-value
                        // watcher.
                        if (StringUtils.isNotEmpty(standard)) {
                            double standardD = Double.parseDouble(standard);
                            boolean isUnqu = false;
                            for (int i = 0; i < datas.size(); i++) {
                                if (StringUtils.isNotEmpty(datas.get(i).measureValue)) {

                                    double value = Math.abs(Double.parseDouble(datas.get(i).measureValue) - standardD);
                                    if (value > goodMax) {
                                        isUnqu = true;
                                        break;
                                    } else if (value > goodMix) {
                                        datas.get(i).valueUnqualifiedFlag = 1;
                                    } else datas.get(i).valueUnqualifiedFlag = 0;
                                }
                            }
                            if (isUnqu) {
                                for (int i = 0; i < datas.size(); i++) {
                                    datas.get(i).valueUnqualifiedFlag = 1;
                                }
                                // All items are notified so that every cell redraws with its
                                // updated flag.
                                notifyItemRangeChanged(0, datas.size());
                            } else
                                notifyItemRangeChanged(0, datas.size());
                        }
                    } catch (Exception e) {
                        // Parse failures, such as a design value of "-", are logged here, and the
                        // flags keep whatever state the loop reached.
                        Logger.e("");
                    }
                }
            });
            measureView.setData(houseTypeUrl, 2, parentsId, position, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_cequ_height_item_item;
        }
    }

}
