/*
 * Shows the deduction levels that apply to one check item, lets the user mark one, and sends the
 * marked level back through EventBus. The check item id and an optional preselected level id
 * arrive as intent extras. execute asks the presenter to load the levels, and getScoreLevelResult
 * fills the list and matches the preselected id to a row. scoreLevelTabId drives the tick the
 * adapter draws, while scoreLevelTab is the row that submission posts, so a tap has to update
 * both.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectscorelevel;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择扣分等级
 */
public class GISelectScoreLevelActivity extends BaseActivity<GISelectScoreLevelPresenter> implements IGISelectScoreLevelView {

    private String checkItemId;
    private String scoreLevelTabId;
    /**
     * Null until a row is tapped or the preselected id is matched in loaded data; submission is
     * refused while it is null.
     */
    private GIScoreLevelTab scoreLevelTab;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected GISelectScoreLevelPresenter createPresenter() {
        return new GISelectScoreLevelPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        scoreLevelTabId = intent.getStringExtra("score_level_id");
        // A missing or empty check item id makes this return false; the presenter's lookup filters
        // by this id.
        return StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("扣分等级");
        GISelectScoreLevelAdapter administrativeUnitAdapter = new GISelectScoreLevelAdapter(this, null);
        administrativeUnitAdapter.setScoreLevelId(scoreLevelTabId);

        rlvContent.setOnRefreshListenner(administrativeUnitAdapter, new RefreshListView.OnRefreshListViewListenner<GIScoreLevelTab>() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, GIScoreLevelTab item) {
                scoreLevelTabId = item.inspectScoreLevelId;
                scoreLevelTab = item;
                // Passing the new id to the adapter redraws every row, so the tick moves to the
                // tapped one.
                administrativeUnitAdapter.setScoreLevelId(scoreLevelTabId);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getScoreLevelData(this, checkItemId);
    }

    @Override
    public void getScoreLevelResult(List<GIScoreLevelTab> list) {
        rlvContent.setList(list);
        // Runs only while nothing is chosen, so a later refresh keeps the user's choice. For
        // example, opening with score_level_id "a" and loading rows a and b picks row a without a
        // tap.
        if (scoreLevelTab == null && list != null && StringUtils.isNotEmpty(scoreLevelTabId)) {
            for (GIScoreLevelTab item : list) {
                if (scoreLevelTabId.equals(item.inspectScoreLevelId)) {
                    scoreLevelTab = item;
                    break;
                }
            }
        }
    }

    /**
     * No chosen row blocks submission; otherwise the chosen row is posted under code 10708 and the
     * screen closes.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if(scoreLevelTab == null) {
            ToastUtils.showShort("请选择扣分等级");
        } else {
            EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.GI_SELECT_SCORE_LEVEL, scoreLevelTab));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_select_score_level;
    }
}
