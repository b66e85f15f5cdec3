/*
 * Screen for picking a question level for a batch. It reads the batch id and any earlier selection
 * from the Intent, asks the presenter for that batch's levels, and shows them through
 * SelectLevelAdapter. The activity and the adapter share the same selectLevel list object, so a
 * row tap in the adapter changes what the confirm button posts. On confirm, a non-empty selection
 * is posted on EventBus under SELECT_QUESTION_LEVEL and the screen closes; an empty selection only
 * shows a toast.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择问题等级
 */
public class QISelectQuesLevelActivity extends BaseActivity<QISelectQuesLevelPresenter> implements IQISelectQuesLevelView {

    @BindView(R.id.rv_question_desc)
    RecyclerEmptyView contentRV;

    /**
     * Batch whose levels are fetched; 0 means the "batech_info" extra was absent, and getData then
     * returns false.
     */
    private int batchId;
    /**
     * Shared by reference with the adapter, which replaces its contents on each row tap; this same
     * object is posted on confirm.
     */
    private List<QIQuesLevelEntity> selectLevel;
    /**
     * Backing list handed to the adapter once, so results must be copied into it rather than
     * replacing the reference.
     */
    private List<QIQuesLevelEntity> dataList = new ArrayList<>();
    private SelectLevelAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_select_question_level;
    }

    @Override
    protected QISelectQuesLevelPresenter createPresenter() {
        return new QISelectQuesLevelPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getIntExtra("batech_info", 0);
        selectLevel = (List<QIQuesLevelEntity>) intent.getSerializableExtra("select_level");
        return batchId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("选择问题等级");
        // A null or empty extra is swapped for a fresh list so the adapter's clear and add on tap
        // always have a list to write into.
        if (ListUtils.isEmpty(selectLevel)) {
            selectLevel = new ArrayList<>();
        }
        adapter = new SelectLevelAdapter(this, dataList, selectLevel);
        contentRV.setAdapter(adapter);
    }

    @Override
    protected void execute() {
        getPresenter().getLevelList(this, batchId);
    }

    @Override
    public void getLevelListResult(List<QIQuesLevelEntity> list) {
        // Cleared first so a repeated fetch doesn't duplicate rows; a null or empty result leaves
        // the list empty.
        dataList.clear();
        if (ListUtils.isNotEmpty(list)) {
            dataList.addAll(list);
        }
        contentRV.refreshData();
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_sure) {
            // Confirm needs at least one chosen level; the list posted is the live shared object,
            // not a copy.
            if (ListUtils.isNotEmpty(selectLevel)) {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.SELECT_QUESTION_LEVEL, selectLevel));
                finish();
            } else {
                ToastUtils.showShort("请选择一个问题描述");
            }
        }
    }
}
