/*
 * Shows the appeal records of one inspection batch and template, filtered by appeal status and by
 * check item. Both spinners write into a shared GIQuestionListParam and then reload from page one
 * through the presenter, whose results land in the refreshable list. The order is fixed: getData
 * reads the intent extras, initView creates the param and wires the widgets, execute sets the
 * default filters and asks for check items, and only loadCheckItemInfo starts the first list load.
 * A REFRESH event reruns execute, repeating that chain.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.list;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAppealStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQLCheckItemEntity;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQuestionListParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomGridSpinner;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.MultiSpinnerInfo;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerGridListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 集团稽查-申诉列表
 */

public class GIAppealListActivity extends BaseActivity<GIAppealListPresenter> implements IGIAppealListView {

    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus; //状态筛选
    @BindView(R.id.cgsCheckItem)
    CustomGridSpinner cgsCheckItem; //检查项筛选
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent; //显示內容
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * 参数
     */
    private GIQuestionListParam param;

    /**
     * Template type, passed to the adapter, which formats rows by it, and to the detail screen.
     */
    private String type; //模板类型
    private String batchId;
    private String templateId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_question_list_public;
    }

    @Override
    protected GIAppealListPresenter createPresenter() {
        return new GIAppealListPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getStringExtra("template_type");
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        // True only when both batch and template ids are present; the template type may be absent.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        setTitleString("申诉列表");
        clsStatus.setNameText("申诉状态");
        // Created empty here; execute fills in batchId, templateId and the default filters later.
        param = new GIQuestionListParam();

        List<SpinnerInfo> mInfoList = new ArrayList<>();
        GIAppealStatusEnum[] appealStatusEnums = GIAppealStatusEnum.values();
        // One status option per enum constant, in declaration order, with its code as id and its
        // name as label.
        for (int j = 0; j < appealStatusEnums.length; j++) {
            mInfoList.add(new SpinnerInfo(appealStatusEnums[j].getCode(), appealStatusEnums[j].getName(), ""));
        }

        clsStatus.attachDataSource(mInfoList);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View clickView, int index, SpinnerInfo spinnerInfo) {
                // A new status replaces the old one and the list restarts at page one.
                param.status = spinnerInfo.id;
                refreshList(true);
            }
        });

        cgsCheckItem.setOnItemSelectedListener(llYinying, new OnSpinnerGridListener() {
            @Override
            public void onItemSelected(View view, View clickView, MultiSpinnerInfo item, MultiSpinnerInfo item2) {
                // The top-level "全部" entry has id "-1"; choosing it switches the query to batch
                // and template filtering, and checkItemId is left as it was because the presenter
                // does not read it in that mode.
                if (StringUtils.equalsStr(item.id,"-1")){//判断点击的是不是全部
                    param.isAllCheck = true;
                }else{ //判断点击的是不是子项的全部
                    param.isAllCheck = false;
                    // Cleared so each selection replaces the previous check item filter instead of
                    // adding to it.
                    param.checkItemId.clear();
                    // Choosing a parent's "全部" child takes every child id of that parent,
                    // including the "-1" entry inserted first by loadCheckItemInfo; e.g. children
                    // "-1", A, B give ["-1", A, B], while choosing B alone gives [B].
                    if (StringUtils.equalsStr(item2.id,"-1")){
                        if (ListUtils.isNotEmpty(item.child)){
                            for (int i = 0 ; i < item.child.size(); i++){
                                param.checkItemId.add(item.child.get(i).id);
                            }
                        }
                    }else{
                        param.checkItemId.add(item2.id);
                    }
                }
                refreshList(true);
            }
        });

        GIAppealListAdapter listAdapter = new GIAppealListAdapter(this, null, type);
        rlvContent.setOnRefreshListenner(listAdapter, new RefreshListView.OnRefreshListViewListenner<GIQuestionTab>() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page one; load-more asks for the next page.
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int index, GIQuestionTab listdata) {
                // Opens the appeal detail for the tapped row's question order.
                GroupInspectionJumpUtils.jumpToGIAppealDetailActivity(GIAppealListActivity.this, type, listdata.questionOrderId);
            }
        });
    }

    @Override
    protected void execute() {
        // Status "-1" makes the presenter skip the status condition. The list is not requested
        // here; it follows once the check items arrive in loadCheckItemInfo.
        param.isAllCheck = true;
        param.batchId = batchId;
        param.templateId = templateId;
        param.status = "-1";
        getPresenter().requestCheckItem(this, batchId, templateId);
    }

    /**
     * Every list load uses the same shared param, so the current filters always apply.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void loadCheckItemInfo(List<GIQLCheckItemEntity> mCheckItemEntityList) {
        // With no check items the spinner stays unfilled and no list request is made.
        if (ListUtils.isNotEmpty(mCheckItemEntityList)){
            List<MultiSpinnerInfo> listInfo = new ArrayList<>(); //设置data到控件中
            for (int i = 0 ; i < mCheckItemEntityList.size() ; i++){
                //将实体类转换成MultiSpinnerInfo的实体类
                MultiSpinnerInfo childInfo = new MultiSpinnerInfo(mCheckItemEntityList.get(i).busCheckItemId, mCheckItemEntityList.get(i).busCheckItemName);
                //添加子项数据
                if (ListUtils.isNotEmpty(mCheckItemEntityList.get(i).childrenList)){
                    for (int j = 0 ; j < mCheckItemEntityList.get(i).childrenList.size(); j++){
                        MultiSpinnerInfo multiSpinnerInfo = new MultiSpinnerInfo(mCheckItemEntityList.get(i).childrenList.get(j).busCheckItemId, mCheckItemEntityList.get(i).childrenList.get(j).busCheckItemName);
                        childInfo.child.add(multiSpinnerInfo);
                    }
                }
                // Each parent gets a "-1" "全部" child at the front, the id the grid listener tests
                // to select all of that parent's children.
                childInfo.child.add(0,new MultiSpinnerInfo("-1","全部"));
                listInfo.add(childInfo);
            }
            // The top-level "-1" entry is what the grid listener treats as all check items.
            listInfo.add(0,new MultiSpinnerInfo("-1","全部"));
            cgsCheckItem.attachDataSource(listInfo);
            cgsCheckItem.setNameText("全部");
            // First list load of the screen, made only after the filter options exist.
            refreshList(true);
        }
    }

    @Override
    public void loadAppealInfo(boolean isRefresh, List<GIQuestionTab> list) {
        // isRefresh comes unchanged from the refreshList call that started the request.
        rlvContent.setList(isRefresh, list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage messageEvent) {
        // Resets the filters to their defaults, reloads check items and then restarts the list at
        // page one.
        if (messageEvent.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }
}
