/*
 * Shows an approval flow-chart image for one declare batch, with a list of process nodes and their
 * users below it. The batch id comes from the launching intent. initView sets an empty
 * FlowChartAdapter, execute asks ValueProcessPresenter to load, and processResult fills in both
 * the image and the list. A tap on the image opens its URL in a large viewer, but only after a
 * result has stored that URL.
 */
package com.solvitec.hs.hgc.app.value.process;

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

/**
 * 项目简介 审批流程-流程图
 */

public class ValueProcessActivity extends BaseActivity<ValueProcessPresenter> implements IValueProcessView {
    private int ctVuDeclareBatchId;

    @BindView(R.id.iv_flowChart)
    ImageView ivFlowChart;
    @BindView(R.id.rev_content)
    RecyclerEmptyView revContent;

    private String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_process;
    }

    @Override
    protected ValueProcessPresenter createPresenter() {
        return new ValueProcessPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        ctVuDeclareBatchId = intent.getIntExtra("declarebatch_id", 0);
        // A missing extra falls back to 0, so both an absent id and a zero id return false.
        return 0 != ctVuDeclareBatchId;
    }

    @Override
    protected void initView() {
        setTitleString("流程图");
        // The adapter starts with a null list. The node data comes later through
        // revContent.setList in processResult.
        revContent.setAdapter(new FlowChartAdapter(this, null));
    }

    @Override
    protected void execute() {
        getPresenter().getProcess(this, ctVuDeclareBatchId);
    }

    @OnClick(R.id.iv_flowChart)
    public void onViewClicked() {
        // imgUrl stays null until processResult runs, so taps made before the data arrives do
        // nothing.
        if (StringUtils.isNotEmpty(imgUrl))
            BrowseImageUtils.lookBigImg(this, imgUrl);

    }

    @Override
    public void processResult(ValueProcessEntity entity) {
        // A null entity leaves the image, the list and imgUrl as they were.
        if (null != entity) {
            RequestOptions mOptions = new RequestOptions();
            // Memory and disk caching are both turned off, so every load fetches the image again.
            mOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            imgUrl = entity.imageUrl;
            Glide.with(this)
                    .load(StringUtils.nullToEmpty(imgUrl))
                    .apply(mOptions)
                    .into(ivFlowChart);

            revContent.setList(entity.processNodeUserInfo);
        }
    }
}
