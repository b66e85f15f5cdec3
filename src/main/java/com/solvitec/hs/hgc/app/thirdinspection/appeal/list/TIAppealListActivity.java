/*
 * Shows the appeal records of one inspection batch and template, filtered by appeal status and by
 * check item. Startup reads the batch, template and template type from the intent, builds both
 * spinners, then asks the presenter for the check-item tree. Once that tree arrives, the grid
 * spinner is filled and page one is requested. Each filter change, pull-to-refresh or load-more
 * updates the shared param object and calls refreshList, and the presenter answers through
 * loadAppealInfo. A refresh event from the event bus restarts the whole sequence.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.list;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAppealStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.question.questionlist.TIQLCheckItemEntity;
import com.solvitec.hs.hgc.app.thirdinspection.question.questionlist.TIQuestionListParam;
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

public class TIAppealListActivity extends BaseActivity<TIAppealListPresenter> implements ITIAppealListView{
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;              //刷新列表

    @BindView(R.id.clsStatus)                //申诉状态
    CustomListSpinner clsStatus;
    @BindView(R.id.cgsCheckItem)
    CustomGridSpinner cgsCheckItem;          //检查项

    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * Query filter shared by every request; the spinner listeners change it in place before each
     * reload.
     */
    private TIQuestionListParam param;
    private String batchId;
    private String templateId;
    /**
     * Template type from the intent; the adapter uses it to choose the row texts, and it is passed
     * on to the detail screen.
     */
    private String type;

    @Override
    protected TIAppealListPresenter createPresenter() {
        return new TIAppealListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getStringExtra("template_type");
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        // Only the batch and template ids are checked; the template type is not.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        setTitleString("申诉列表");
        clsStatus.setNameText("申诉状态");
        // param is created here, so execute, which writes into it, depends on initView having run
        // first.
        param = new TIQuestionListParam();

        List<SpinnerInfo> statusInfos = new ArrayList<>();
        TIAppealStatusEnum[] statusEnums = TIAppealStatusEnum.values();
        for (int i = 0; i < statusEnums.length; i++) {
            // Each status enum value becomes one option, keyed by its code so the chosen id can go
            // straight into param.status.
            SpinnerInfo info = new SpinnerInfo(statusEnums[i].getCode(),statusEnums[i].getName(),"");
            statusInfos.add(info);
        }

        clsStatus.attachDataSource(statusInfos);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View selectedView, int position, SpinnerInfo info) {
                // The stored id is an enum code; the presenter drops the status condition only
                // when it is "-1".
                param.status = info.id;
                refreshList(true);
            }
        });

        cgsCheckItem.setOnItemSelectedListener(llYinying, new OnSpinnerGridListener() {
            @Override
            public void onItemSelected(View parentView, View selectedView, MultiSpinnerInfo parentInfo, MultiSpinnerInfo childInfo) {
                // A parent id of "-1" is the leading 全部 entry added in loadCheckItemInfo and means
                // no check-item filter; the old checkItemId list is left alone because the
                // presenter ignores it while isAllCheck is true.
                if (StringUtils.equalsStr(parentInfo.id, "-1")){
                    param.isAllCheck = true;
                }else {
                    param.isAllCheck = false;
                    param.checkItemId.clear();

                    // A child id of "-1" is the 全部 entry, so the filter takes the id of every
                    // entry in the chosen parent's child list; any other child narrows the filter
                    // to that one id.
                    if (StringUtils.equalsStr(childInfo.id,"-1")){
                        if (ListUtils.isNotEmpty(parentInfo.child)){
                            for (int i = 0; i < parentInfo.child.size(); i++) {
                                param.checkItemId.add(parentInfo.child.get(i).id);
                            }
                        }
                    }else {
                        param.checkItemId.add(childInfo.id);
                    }

                }
                refreshList(true);
            }
        });

        // The adapter starts with no data and pages arrive through loadAppealInfo; refresh asks
        // for page one and load-more for the next page, matching the presenter's page counter.
        rlvContent.setOnRefreshListenner(new TIAppealListAdapter(this,null,type), new RefreshListView.OnRefreshListViewListenner<TIQuestionTab>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, TIQuestionTab entity) {
                // Opens the detail screen for the tapped record by its question order id, passing
                // the template type along.
                ThirdInspectionJumpUtils.jumpToTIAppealDetailActivity(TIAppealListActivity.this,
                        type, entity.questionOrderId);
            }
        });
    }

    @Override
    protected void execute() {
        // Resets the filters to all statuses and all check items; this also runs on each refresh
        // event, so the list restarts unfiltered.
        param.isAllCheck = true;
        param.batchId = batchId;
        param.templateId = templateId;
        param.status = "-1";
        // The list itself is not requested here; it is loaded only after the check items arrive in
        // loadCheckItemInfo.
        getPresenter().requestCheckItem(this,batchId,templateId);
    }

    private void refreshList(boolean isRefresh){
        getPresenter().requestData(this,isRefresh,param);
    }

    @Override
    public void loadCheckItemInfo(List<TIQLCheckItemEntity> entityList) {
        // With an empty or null tree, no spinner data is attached and no page is requested, so the
        // list stays as it was.
        if (ListUtils.isNotEmpty(entityList)){
            List<MultiSpinnerInfo> checkItemInfos = new ArrayList<>();
            for (int i = 0; i < entityList.size(); i++) {
                MultiSpinnerInfo parentInfo = new MultiSpinnerInfo(entityList.get(i).busCheckItemId,entityList.get(i).busCheckItemName);
                if (ListUtils.isNotEmpty(entityList.get(i).childrenList)){
                    for (int j = 0; j < entityList.get(i).childrenList.size(); j++) {
                        MultiSpinnerInfo childInfo = new MultiSpinnerInfo(entityList.get(i).childrenList.get(j).busCheckItemId,
                                entityList.get(i).childrenList.get(j).busCheckItemName);
                        parentInfo.child.add(childInfo);
                    }
                }
                // Each parent gets a 全部 child with id "-1" at position 0, which the grid listener
                // reads as the whole parent.
                parentInfo.child.add(0,new MultiSpinnerInfo("-1","全部"));
                checkItemInfos.add(parentInfo);
            }

            // A top-level 全部 entry with id "-1" comes first, matching the default isAllCheck set
            // in execute.
            checkItemInfos.add(0,new MultiSpinnerInfo("-1","全部"));
            cgsCheckItem.attachDataSource(checkItemInfos);
            cgsCheckItem.setNameText("全部");
            // First page load; it runs only after the filter choices exist.
            refreshList(true);
        }
    }

    @Override
    public void loadAppealInfo(boolean isRefresh,List<TIQuestionTab> list) {
        rlvContent.setList(isRefresh,list);
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message){
        // Only the third-inspection refresh code is handled; it reruns execute, which reloads the
        // check items and then page one.
        switch (message.code){
            case EventBusTag.ThirdInspection.REFRESH:
                execute();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_question_list_public;
    }
}
