/*
 * Screen where the user picks one score level for a check item and broadcasts the choice. getData
 * requires a check item id and reads an optional preselected level id. execute asks the presenter
 * to load the levels, which come back through getScoreLevelResult into the refresh list. A tap
 * updates the selected id and object and moves the adapter's check mark. Submit posts the chosen
 * level on the default EventBus under TI_SELECT_SCORE_LEVEL and then closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectscorelevel;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：第三方检查选择扣分等级
 */
public class TISelectScoreLevelActivity extends BaseActivity<TISelectScoreLevelPresenter> implements ITISelectScoreLevelView{

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Required: getData rejects the launch when it is empty, and it keys the presenter's query.
     */
    private String checkItemId;
    /**
     * Starts as the preselected id from the intent and is replaced by taps, so it can be set while
     * scoreLevelTab is still null.
     */
    private String scoreLevelTabId;
    /**
     * The level object that submit posts, filled either by a tap or by matching scoreLevelTabId in
     * the loaded list.
     */
    private TIScoreLevelTab scoreLevelTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_select_score_level;
    }

    @Override
    protected TISelectScoreLevelPresenter createPresenter() {
        return new TISelectScoreLevelPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        scoreLevelTabId = intent.getStringExtra("score_level_id");
        return StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("扣分等级");
        // The adapter starts with no data because rows arrive later through getScoreLevelResult;
        // it gets the preselected id at once so the mark shows as soon as rows load.
        TISelectScoreLevelAdapter adapter = new TISelectScoreLevelAdapter(this, null);
        adapter.setScoreLevelId(scoreLevelTabId);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<TIScoreLevelTab>() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, TIScoreLevelTab data) {
                // Keeping the id and the object in step lets submit post without searching the
                // list again.
                scoreLevelTabId = data.inspectScoreLevelId;
                scoreLevelTab = data;
                adapter.setScoreLevelId(scoreLevelTabId);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getScoreLevelData(this, checkItemId);
    }

    @Override
    public void getScoreLevelResult(List<TIScoreLevelTab> list) {
        rlvContent.setList(list);
        // Resolves an id passed in the intent into its object, so a preselected level can be
        // submitted without a tap; if no row matches, scoreLevelTab keeps whatever it held before.
        if (list != null && StringUtils.isNotEmpty(scoreLevelTabId)) {
            for (TIScoreLevelTab tab : list) {
                if (scoreLevelTabId.equals(tab.inspectScoreLevelId)) {
                    scoreLevelTab = tab;
                    break;
                }
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Both checks are needed, because an intent id whose level did not load leaves the id set
        // but the object null.
        if (StringUtils.isEmpty(scoreLevelTabId) || scoreLevelTab == null) {
            ToastUtils.showShort("请选择扣分等级");
        } else {
            // Listeners receive the whole TIScoreLevelTab object, not just its id.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_SCORE_LEVEL, scoreLevelTab));
            finish();
        }
    }
}
