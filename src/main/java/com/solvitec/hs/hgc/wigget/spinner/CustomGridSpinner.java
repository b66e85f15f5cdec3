/*
 * Builds a two-level drop-down selector. Tapping the bar opens a popup whose list shows the
 * top-level names from attachDataSource. Choosing the first row selects it at once; choosing
 * another row with children fills a grid with those children, and a tap in the grid selects that
 * child. chooseItem updates the shown name, closes the popup and reports the parent and child to
 * the listener. The popup is built on the first tap and reused after that, with isPopShow toggling
 * between opening and closing it. Data, listener and height should be set before the first tap,
 * because the popup reads heiht only when it is built.
 */
package com.solvitec.hs.hgc.wigget.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ScreenUtils;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

public class CustomGridSpinner extends LinearLayout {

    private Context context;
    private View view;
    private ImageView spinner;
    private PopupWindow pop;
    /**
     * True when the next tap should open the popup; the dismiss listener and chooseItem set it
     * back to true.
     */
    private boolean isPopShow = true;
    /**
     * Index of the chosen top-level row, which MyAdapter paints blue; it starts at 0, so the first
     * row is highlighted before any choice.
     */
    private int postion = 0;
    /**
     * Index of the chosen child in the grid, where -1 means none; it is reset to -1 each time a
     * new parent's children are loaded.
     */
    private int postiongV = -1;
    private boolean isFirst = true;
    private MyAdapter mAdapter;
    private MyGvAdapter myGvAdapter;
    private ListView listView;
    private GridView gridView;
    private OnSpinnerGridListener onItemSelectedListener;
    private TextView tvName;
    private ImageView ivDrop;
    private List<MultiSpinnerInfo> infos = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Optional view that is made VISIBLE while the popup is open and GONE when it is dismissed.
     */
    private View viewP;
    /**
     * Popup height in pixels; 0 means two thirds of the screen height is used.
     */
    private int heiht;

    public CustomGridSpinner(Context context) {
        super(context);
        initView(context);
    }

    public CustomGridSpinner(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView(context);
    }

    public CustomGridSpinner(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        myGvAdapter = new MyGvAdapter();
        mInflater = LayoutInflater.from(context);
        // Inflated without a parent and added to this layout with MATCH_PARENT params at the end
        // of initView.
        view = mInflater.inflate(R.layout.layout_customspinner, null);
        tvName = (TextView) view.findViewById(R.id.tvName);
        ivDrop = (ImageView) view.findViewById(R.id.ivDrop);

        view.findViewById(R.id.ll_all_spinner).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name list is rebuilt from infos on every tap, so data attached after the
                // popup exists still appears the next time it opens.
                final List<String> list = new ArrayList<>();
                if (ListUtils.isNotEmpty(infos)) {
                    for (int i = 0; i < infos.size(); i++) {
                        list.add(infos.get(i).name);
                    }
                }
                mAdapter = new MyAdapter(list);


                if (pop == null) {
                    //加载POP布局
                    View poplayout = mInflater.inflate(R.layout.layout_pop_spinner, null);
                    listView = (ListView) poplayout.findViewById(R.id.lv_content);
                    gridView = (GridView) poplayout.findViewById(R.id.gv_content);
                    listView.setCacheColorHint(0);
                    listView.setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.feise_xian)));
                    listView.setDividerHeight(1);
                    listView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    listView.setAdapter(mAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen index is also stored as the grid's tag.
                            gridView.setTag(position);
                            postion = position;
                            // A fresh adapter over the same names makes every row re-inflate, so
                            // the blue highlight moves to the new postion.
                            mAdapter = new MyAdapter(mAdapter.list);
                            listView.setAdapter(mAdapter);
                            // Row 0 is selected directly with no child, and the grid is emptied;
                            // for example, tapping row 0 calls chooseItem(infos.get(0), null).
                            if (position == 0) {//没有孩子直接回调
                                chooseItem(infos.get(postion), null);
                                myGvAdapter.setList(new ArrayList<String>());
                                myGvAdapter.notifyDataSetChanged();
                            } else {
                                // A row other than 0 whose child list is empty does nothing: the
                                // popup stays open and the grid keeps its previous contents.
                                if (ListUtils.isNotEmpty(infos.get(postion).child)) {
                                    final List<MultiSpinnerInfo> childInfos = infos.get(postion).child;
                                    final MultiSpinnerInfo parentInfo = infos.get(postion);
                                    List<String> cList = new ArrayList<>();
                                    for (int i = 0; i < childInfos.size(); i++) {
                                        cList.add(childInfos.get(i).name);
                                    }
                                    myGvAdapter.setList(cList);
                                    // Reset before the adapter is attached, so no child is
                                    // highlighted in the freshly loaded grid.
                                    postiongV = -1;
                                    gridView.setAdapter(myGvAdapter);
                                    myGvAdapter.notifyDataSetChanged();
                                    // This listener captures the current parent and its children,
                                    // and it is replaced each time another parent is chosen.
                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            postiongV = position;
                                            int p = (int) parent.getTag();
                                            chooseItem(parentInfo, childInfos.get(postiongV));
                                        }
                                    });
                                }
                            }

                        }
                    });

                    // With no height set, the popup takes two thirds of the screen: for a screen
                    // 1920 pixels high that is 1920 * 2 / 3 = 1280 pixels.
                    if (heiht == 0) {//没有给定高度  设置一般高度
                        int heiht2 = ScreenUtils.getScreenHeight();
                        setListViewHeightBasedOnChildren(listView);
                        pop = new PopupWindow(poplayout, LayoutParams.MATCH_PARENT, heiht2 * 2 / 3, true);
                    } else {
                        pop = new PopupWindow(poplayout, LayoutParams.MATCH_PARENT, heiht, true);
                    }

                    // A background together with focus lets outside touches and the back key close
                    // the popup.
                    pop.setBackgroundDrawable(new ColorDrawable(0xffffff));
                    pop.setFocusable(true);
                    // Every way of closing the popup, including outside touches, ends here and
                    // restores the toggle, the down arrow and viewP.
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            isPopShow = true;
                            ivDrop.setImageResource(R.mipmap.xiala);
                            if (viewP != null)
                                viewP.setVisibility(GONE);
                        }
                    });
                    ivDrop.setImageResource(R.mipmap.shangla);
                    // The popup is anchored below the tapped bar with no offset.
                    pop.showAsDropDown(v, 0, 0);
                    isPopShow = false;
                    if (viewP != null)
                        viewP.setVisibility(VISIBLE);
                } else {
                    // Reopening attaches the freshly built name adapter; a tap while the popup is
                    // open closes it instead.
                    if (isPopShow) {
                        listView.setAdapter(mAdapter);
                        ivDrop.setImageResource(R.mipmap.shangla);
                        pop.showAsDropDown(v, 0, 0);
                        if (viewP != null)
                            viewP.setVisibility(VISIBLE);
                        isPopShow = false;
                    } else {
                        ivDrop.setImageResource(R.mipmap.xiala);
                        pop.dismiss();
                        isPopShow = true;
                    }
                }
            }

        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(view, params);
    }

    /**
     * Shows the child's name, or the parent's name when there is no child or the child's id is
     * "-1". It then closes the popup and passes both entries to the listener. The view is tagged
     * with this spinner's id so the listener can read it from the tag. dismiss also runs the
     * OnDismissListener, which hides viewP.
     */
    private void chooseItem(MultiSpinnerInfo info, MultiSpinnerInfo cInfo) {
        tvName.setTextColor(getContext().getResources().getColor(R.color.textTitleColor));
        if (cInfo != null) {
            if (StringUtils.equalsStr(cInfo.id, "-1")) {
                tvName.setText(info.name);
            } else {
                tvName.setText(cInfo.name);
            }
        } else {
            tvName.setText(info.name);
        }
        ivDrop.setImageResource(R.mipmap.xiala);
        pop.dismiss();
        isPopShow = true;
        view.setTag(getId());
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(view, view, info, cInfo);
        }
    }

    /**
     * Sums the measured height of every row and adds one divider between each pair of rows; for 5
     * rows of 40 px with a 1 px divider that is 200 + 4 = 204. Returns 0 when the list has no
     * adapter.
     */
    public static int setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED with size 0, so each row is measured at its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高

            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        return totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
    }

    /**
     * Backs the top-level list. Each getView inflates a new row without reusing convertView, and
     * the row at postion gets blue text.
     */
    private class MyAdapter extends BaseAdapter {
        private List<String> list;

        public MyAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void notifyData(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflating anew on each call means a row drawn in the default color never carries
            // over blue text from an earlier use.
            View view = mInflater.inflate(R.layout.layout_spinner_grid_item, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            if (position == postion) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.blue));
            }
            tvName.setText(list.get(position));

            view.setTag(tvName);
            return view;
        }

    }

    /**
     * Backs the child grid. Its list starts as null, so setList has to run before the grid queries
     * the adapter.
     */
    private class MyGvAdapter extends BaseAdapter {
        private List<String> list;

        public MyGvAdapter() {
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void notifyData(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = mInflater.inflate(R.layout.layout_spinner_grid_item2, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            // Highlights the child whose index matches postiongV; while it is -1, no cell is
            // highlighted.
            if (position == postiongV) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.blue));
            }
            tvName.setText(list.get(position));

            view.setTag(tvName);

            return view;
        }

    }

    public void setBackGround(int color) {
        view.setBackgroundColor(color);
    }


    public void setTextNameColor(int color) {
        tvName.setTextColor(color);
    }

    /**
     * Replaces the source list. The popup reads names from it on the next tap, and the click
     * handlers index into it by the tapped position.
     */
    public void attachDataSource(List<MultiSpinnerInfo> infos) {
        this.infos = infos;
    }

    /**
     * viewP is shown while the popup is open and hidden on dismiss; either argument may be null.
     */
    public void setOnItemSelectedListener(final View viewP, OnSpinnerGridListener onItemSelectedListener) {
        this.viewP = viewP;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Takes effect only when called before the first tap, because the popup's height is fixed when
     * it is built.
     */
    public void setSpinnerHeiht(int heiht) {
        this.heiht = heiht;
    }

    /**
     * A null argument leaves the current text unchanged.
     */
    public void setNameText(String nameText) {
        if (nameText != null)
            tvName.setText(nameText);

    }

    public String getNameText() {
        // Returns the empty string when the name view does not exist.
        if (tvName != null)
            return tvName.getText().toString();
        return "";
    }

    public void setNameTextSize(float fsize) {
        if (tvName != null)
            tvName.setTextSize(fsize);
    }

    /**
     * Sets the view that is toggled with the popup, without changing the listener.
     */
    public void setViewAlap(View viewP) {
        this.viewP = viewP;
    }

    @Override
    public void destroyDrawingCache() {
        // Closes an open popup so that it does not stay on screen after the drawing cache is
        // destroyed.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        super.destroyDrawingCache();
    }
}
