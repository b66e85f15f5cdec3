/*
 * Collects an acceptance result, an optional recheck choice, a remark and photos, then submits
 * them as a send-report request. Intent extras supply the acceptance id, task id and
 * first-acceptance flag, and initView seeds the request object and the two recheck options. Clicks
 * update acceptResult and checkResult and restyle the pass/fail buttons; submit validates them,
 * copies them into the request and calls the presenter. The presenter calls saveResult back on
 * success, which posts refresh events and closes the screen. Photos picked or drawn elsewhere come
 * back through onActivityResult into the picture grid.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.sendreport;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GCMASendReportActivity extends BaseActivity<GCMASendReportPresenter> implements IGCMASendReportView {
    @BindView(R.id.tvPass)
    TextView tvPass;
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.tvNeedCheck)
    TextView tvNeedCheck;
    @BindView(R.id.llAccept)
    LinearLayout llAccept;
    @BindView(R.id.cevRemark)
    CountEditView cevRemark;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private String acceptanceId;
    private String taskId;
    /**
     * Defaults to false when the extra is absent, which hides the recheck row on failure.
     */
    private boolean isFirst; //是否第一次验收
    private GCMASendReportParam param;
    private int acceptResult = -1;  //-1初始状态 1合格 2不合格
    private int checkResult = -1;   //-1初始状态 1需要 2不需要
    /**
     * Index order matters: showBottomDialog maps position 0 to checkResult 1 and position 1 to
     * checkResult 2.
     */
    private List<TieBean> checkList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_ma_send_report;
    }

    @Override
    protected boolean getData(Intent intent) {
        acceptanceId = intent.getStringExtra("acceptance_id");
        taskId = intent.getStringExtra("task_id");
        isFirst = intent.getBooleanExtra("is_first", false);
        // Only the acceptance id is required; taskId may be null and is passed on as is.
        return StringUtils.isNotEmpty(acceptanceId);
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("上传送检报告");

        // Created once and reused, so a repeated submit overwrites the same fields.
        param = new GCMASendReportParam();
        param.materialAcceptanceId = acceptanceId;
        param.taskId = taskId;

        checkList = new ArrayList<>();
        TieBean tb0 = new TieBean("需要");
        TieBean tb1 = new TieBean("不需要");
        checkList.add(tb0);
        checkList.add(tb1);
    }

    @Override
    protected GCMASendReportPresenter createPresenter() {
        return new GCMASendReportPresenter();
    }

    @Override
    public void saveResult() {
        ToastUtils.showShort("提交成功");
        // Both the detail screen and the list are told to reload before this screen closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_DETAIL));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_LIST));
        finish();
    }

    @OnClick({R.id.tvPass, R.id.tvFail, R.id.tvNeedCheck, R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPass:
                // Passing hides the recheck row, since that choice is asked only after a failure.
                acceptResult = 1;
                llAccept.setVisibility(View.GONE);
                tvPass.setTextColor(getResources().getColor(R.color.white));
                tvPass.setBackgroundResource(R.drawable.shape_solid_green_40);
                tvFail.setTextColor(getResources().getColor(R.color.red));
                tvFail.setBackgroundResource(R.drawable.shape_stroke_red_40);
                break;
            case R.id.tvFail:
                acceptResult = 2;
                // A new failure clears any earlier recheck choice, so it must be picked again.
                checkResult = -1;
                tvNeedCheck.setText("");
                // The recheck row appears only on a first acceptance; later failures skip the
                // question.
                llAccept.setVisibility(isFirst ? View.VISIBLE : View.GONE);
                tvPass.setTextColor(getResources().getColor(R.color.green));
                tvPass.setBackgroundResource(R.drawable.shape_stroke_green_40);
                tvFail.setTextColor(getResources().getColor(R.color.white));
                tvFail.setBackgroundResource(R.drawable.shape_solid_red_40);
                break;
            case R.id.tvNeedCheck:
                // Cleared before the sheet opens. Cancelling the sheet leaves -1, which must be
                // picked again before submitting.
                checkResult = -1;
                tvNeedCheck.setText("");
                showBottomDialog(checkList);
                break;
            case R.id.tvSubmit:
                // The checks run in this order: first the result, then the need-check choice, then
                // the remark. Only the first missing item is reported.
                if (acceptResult == -1) {
                    ToastUtils.showShort("请选择验收结果");
                    return;
                }
                // The recheck choice is required only for a failed first acceptance; a failed
                // later acceptance submits with checkResult still -1.
                if (acceptResult == 2 && isFirst && checkResult == -1) {
                    ToastUtils.showShort("请选择是否需要复检");
                    return;
                }
                if (StringUtils.isEmpty(cevRemark.getText())) {
                    ToastUtils.showShort("请填写验收说明");
                    return;
                }
                // Example: fail on a first acceptance with the first sheet option picked gives
                // acceptResult 2 and checkResult 1, so checkQualifiedFlag is false and
                // needAgainCheckFlag is true; an unset -1 becomes false.
                param.checkQualifiedFlag = acceptResult == 1;
                param.needAgainCheckFlag = checkResult == 1;
                param.reportExplain = cevRemark.getText();
                // When this list is non-empty the presenter uploads the files first and may
                // replace the list before posting.
                param.attachList = pgvPic.getPicList();
                getPresenter().saveData(this, param);
                break;
        }
    }

    private void showBottomDialog(List<TieBean> t) {
        // The sheet's bottom button is labelled cancel; its callback below does nothing.
        DialogUIUtils.showSheet(this, t, "取消", 80, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position) {
                    case 0:
                        checkResult = 1;
                        break;
                    case 1:
                        checkResult = 2;
                        break;
                }
                // The label shown is taken from the same list, so it always matches the stored
                // choice.
                tvNeedCheck.setText(t.get(position).getTitle());
            }

            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选图或拍照返回
        if (requestCode == PicMgr.REQUEST_CODE_FINSH
                || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            // Only successful results for the two picture request codes are passed to the grid;
            // cancelled picks are ignored.
            if (resultCode == RESULT_OK) {
                pgvPic.dealPhoto(requestCode, data);
            }
        }
    }
}
