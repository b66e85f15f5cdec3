/*
 * Single-choice dropdown made of a header, with a name text and an arrow, and a PopupWindow list
 * that is built on the first tap and then reused. The entries list and the chosen index postion
 * are shared by the popup adapter and chooseItem. attachDataSource replaces the entries, and both
 * a tap in the list and setSelectedIndex go through chooseItem. The arrow and an optional shade
 * view follow the popup: they change when it opens, and the dismiss listener restores them however
 * it closes.
 */
package com.solvitec.hs.hgc.wigget.spinner;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-level dropdown. The popup lists the entries; a pick shows its name, closes the popup and
 * reports through the listener.
 */
public class CustomListSpinner extends LinearLayout {

    /**
     * Header root. It is the view handed to the listener and it carries the spinner id as its tag.
     */
    private View view;
    private TextView tvName;
    private ImageView ivDrop;
    private PopupWindow pop;
    private MyAdapter mAdapter;
    private LayoutInflater mInflater;
    private List<SpinnerInfo> infos = new ArrayList<>();
    /**
     * Index of the chosen entry, drawn blue; -1 means nothing is chosen yet.
     */
    private int postion = -1;
    private OnListSpinnerListener onItemSelectedListener;
    /**
     * Shade shown while the popup is open.
     */
    private View viewP;

    public CustomListSpinner(Context context) {
        super(context);
        initView(context);
    }

    public CustomListSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomListSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        mAdapter = new MyAdapter();
        // Inflated without a parent, then added to this layout with match-parent params at the end
        // of initView.
        view = mInflater.inflate(R.layout.layout_customspinner, null);
        tvName = (TextView) view.findViewById(R.id.tvName);
        ivDrop = (ImageView) view.findViewById(R.id.ivDrop);
        view.findViewById(R.id.ll_all_spinner).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first tap and kept, so later taps only show or dismiss it.
                if (pop == null) {
                    //加载POP布局，只用列表
                    View poplayout = mInflater.inflate(R.layout.layout_pop_spinner, null);
                    // The popup layout also holds gv_content, which stays hidden because only the
                    // list is used here.
                    poplayout.findViewById(R.id.gv_content).setVisibility(GONE);
                    ListView listView = (ListView) poplayout.findViewById(R.id.lv_content);
                    // A cache color hint of 0 stops the list from painting a solid color behind
                    // rows while scrolling.
                    listView.setCacheColorHint(0);
                    listView.setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.feise_xian)));
                    listView.setDividerHeight(1);
                    listView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    listView.setAdapter(mAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            chooseItem(position, itemView);
                        }
                    });
                    // Focusable and given a fully transparent background, the popup closes on back
                    // or an outside tap, and that close also runs the dismiss listener.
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
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    // Refreshed before showing, so rows reflect the current entries and highlight.
                    mAdapter.notifyDataSetChanged();
                    ivDrop.setImageResource(R.mipmap.shangla);
                    // Opens just below the header with no offset.
                    pop.showAsDropDown(v, 0, 0);
                    if (viewP != null)
                        viewP.setVisibility(VISIBLE);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(view, params);
    }

    private void chooseItem(int position, View itemView) {
        // position must index into infos. The list click and the range check in setSelectedIndex
        // both keep it in range.
        postion = position;
        SpinnerInfo info = infos.get(position);
        // Once an entry is chosen, the header switches to the title color, and nothing switches it
        // back.
        tvName.setTextColor(getContext().getResources().getColor(R.color.textTitleColor));
        tvName.setText(info.name);
        // Rebinding moves the blue highlight to the new index.
        mAdapter.notifyDataSetChanged();
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        // The tag carries this spinner's id, so one listener can tell several spinners apart.
        view.setTag(getId());
        if (onItemSelectedListener != null) {
            // The listener receives the header view, the row view (the header again when called
            // from setSelectedIndex), the index and the entry.
            onItemSelectedListener.onItemSelected(view, itemView, position, info);
        }
    }

    /**
     * Rows show "name(count)" when the entry has a count. A new row is inflated each time, so
     * the blue highlight never leaks into another position.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, because entries have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = mInflater.inflate(R.layout.layout_spinner_grid_item, null);
            TextView tvRow = (TextView) row.findViewById(R.id.tv_name);
            // A postion of -1 matches no row, so nothing is highlighted.
            if (position == postion) {
                tvRow.setTextColor(getContext().getResources().getColor(R.color.blue));
            }
            SpinnerInfo info = infos.get(position);
            // Example: an entry named A with count 5 shows A(5), and with an empty count it shows
            // just A.
            tvRow.setText(StringUtils.isEmpty(info.count) ? info.name : info.name + "(" + info.count + ")");
            return row;
        }
    }

    /**
     * Replaces the entries. While nothing has been shown yet, the first entry's name is shown
     * (without choosing it), e.g. "全部".
     */
    public void attachDataSource(List<SpinnerInfo> infos) {
        // The caller's list is stored as given and read directly by the adapter. Null becomes an
        // empty list.
        this.infos = infos == null ? new ArrayList<SpinnerInfo>() : infos;
        // An index past the new end is dropped, e.g. postion 4 with three entries becomes -1. An
        // index still in range is kept even if it now points at a different entry.
        if (postion >= this.infos.size()) {
            postion = -1;
        }
        // Only an empty header is filled, so a chosen name or text from setNameText is not
        // overwritten.
        if (StringUtils.isEmpty(tvName.getText().toString()) && !this.infos.isEmpty()) {
            tvName.setText(this.infos.get(0).name);
        }
        // Rebinds the popup list if it has already been built.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * viewP is shown while the popup is open and hidden when it closes.
     */
    public void setOnItemSelectedListener(View viewP, OnListSpinnerListener onItemSelectedListener) {
        // Either argument may be null, and both are checked before use.
        this.viewP = viewP;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Chooses the entry as a tap would, so the listener is called. An index out of range does
     * nothing.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < infos.size()) {
            // The header view stands in for the row view here.
            chooseItem(index, view);
        }
    }

    public void setNameText(String nameText) {
        // Null is ignored. An empty string clears the header, and the next attachDataSource then
        // shows the first entry's name again.
        if (nameText != null)
            tvName.setText(nameText);
    }

    public void setTextSize(float size) {
        // The size is in sp, the unit TextView uses for this call.
        tvName.setTextSize(size);
    }

    public void setTextBold() {
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
