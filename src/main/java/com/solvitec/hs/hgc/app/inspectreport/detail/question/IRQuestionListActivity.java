/*
 * Screen that lists the check items and their questions for one inspection report. The report id
 * arrives as an intent extra, initView installs an empty IRQuesAdapter, and execute asks the
 * presenter to fetch. The presenter's callback, requestDataResult, then hands the list to the
 * recycler view.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail.question;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;

import java.util.List;

public class IRQuestionListActivity extends BaseActivity<IRQuestionListPresenter>
        implements IIRQuestionListView {
    @BindView(R.id.revQues)
    RecyclerEmptyView revQues;
    private int qaInspectReportId;

    @Override
    protected IRQuestionListPresenter createPresenter() {
        return new IRQuestionListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra reads as 0, so getData returns false when no report id was passed.
        qaInspectReportId = intent.getIntExtra("qaInspectReportId",0);
        return qaInspectReportId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ir_question_list;
    }

    @Override
    protected void initView() {
        setTitleString("检查范围");
        // The adapter starts with a null list; rows appear only once requestDataResult supplies
        // data.
        IRQuesAdapter adapter = new IRQuesAdapter(this,null);
        revQues.setAdapter(adapter);
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this,qaInspectReportId);
    }


    @Override
    public void requestDataResult(List<IRQuesListEntity> list) {
        revQues.setList(list);
    }
}
