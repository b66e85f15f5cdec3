/*
 * Shows a flow chart received as a serialized FlowChartEntity. The chart image loads into an
 * ImageView, and the process nodes with their users fill a two-level list. Tapping the image opens
 * it in the large-image viewer when a URL is present. The presenter is created, but nothing in
 * this class calls it.
 */
package com.solvitec.hs.hgc.app.flowchart;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.utils.BrowseImageUtils;

public class FlowChartActivity extends BaseActivity<FlowChartPresenter> implements IFlowChartView {

    @BindView(R.id.iv_flowChart)
    ImageView ivFlowChart;
    @BindView(R.id.rev_content)
    RecyclerEmptyView revContent;
    private FlowChartEntity chartEntity;
    /**
     * Kept in a field so the click handler can reuse the URL loaded in initView.
     */
    private String imgUrl;

    @Override
    protected FlowChartPresenter createPresenter() {
        return new FlowChartPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        chartEntity = (FlowChartEntity) intent.getSerializableExtra("flow_chart");
        // Reports whether the "flow_chart" extra was present; initView reads chartEntity without a
        // null check of its own.
        return chartEntity != null;
    }

    @Override
    protected void initView() {
        setTitleString("流程图");
        // Each node in processNodeUserInfo becomes one outer row, and its users go into that row's
        // inner list.
        revContent.setAdapter(new FlowChartAdapter(this, chartEntity.processNodeUserInfo));

        RequestOptions options = new RequestOptions();
        // Both memory and disk caching are off, so every display fetches the image from the URL
        // again.
        options.skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不设置缓存
        imgUrl = chartEntity.imageUrl;
        Glide.with(this).load(StringUtils.nullToEmpty(imgUrl)).apply(options).into(ivFlowChart);
    }

    @Override
    protected void execute() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_flow_chart;
    }

    @OnClick(R.id.iv_flowChart)
    public void onViewClicked() {
        // With no URL, tapping the image does nothing.
        if (StringUtils.isNotEmpty(imgUrl)){
            BrowseImageUtils.lookBigImg(this, imgUrl);
        }
    }
}
