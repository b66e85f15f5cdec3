/*
 * Screen where a user reports a contract node as finished. The intent supplies the node id and the
 * list of required attachment items. execute stamps the report with the current time and builds
 * one attachment card per item; the time has no edit path. On submit, the remark and the photos
 * collected in the cards go to CTPointReportPresenter after a confirmation dialog, and the
 * presenter answers through submitResult. A successful submit posts a refresh event and closes the
 * screen.
 */
package com.solvitec.hs.hgc.app.contract.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同节点汇报
 *
 */
public class CTPointReportActivity extends BaseActivity<CTPointReportPresenter> implements ICTPointReportView {
    @BindView(R.id.et_remark)
    CountEditView remarkET;

    @BindView(R.id.card_information)
    InformationView informationView;

    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * Node id from the intent; 0 means it was missing.
     */
    private int nodeId;
    /**
     * Attachment items passed as a Serializable extra; this is null when the extra is absent.
     */
    private List<ContractPointDetailEntity.AttachPreListBean> informationList;

    /**
     * Single request object for this screen: execute fills the id and time, submit fills the
     * remark, and the presenter fills the attachment lists.
     */
    private CTPointReportParam param = new CTPointReportParam();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ct_point_report;
    }

    @Override
    protected CTPointReportPresenter createPresenter() {
        return new CTPointReportPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The result is false when node_id is absent or 0.
        nodeId = intent.getIntExtra("node_id", 0);
        informationList = (List<ContractPointDetailEntity.AttachPreListBean>) intent.getSerializableExtra("information");
        return nodeId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("汇报节点信息");
    }

    @Override
    protected void execute() {
        param.ctNodeId = nodeId;

        // The same formatted current time is both shown and sent, so the display and the request
        // agree.
        String dayStamp = DateUtils.getTime(DateUtils.getCurrentTimeMillis());
        timeTV.setText(dayStamp);
        param.contractNodeActualEnd = dayStamp;

        List<DetailInformationCardItemBean> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(informationList)) {
            for (int i = 0; i < informationList.size(); i++) {
                // Each card carries the item's ndPreId, which the presenter copies into
                // DataPreList.ndPreId.
                list.add(new DetailInformationCardItemBean(informationList.get(i).ndPreId, informationList.get(i).ndPreName));
            }
        } else {
            // With no items, a single generic card with id "0" is shown; the presenter files id
            // "0" under acqAttachList rather than as a per-item entry.
            list.add(new DetailInformationCardItemBean("0", "相关附件"));
        }
        informationView.setData(list);
    }

    @OnClick({R.id.tvTip, R.id.tv_time, R.id.tv_submit})
    public void onViewClick(View view) {
        // tv_time is routed here but has no case, so tapping the time does nothing.
        switch (view.getId()) {
            case R.id.tvTip:
                // Information only: both buttons close the dialog with no further action.
                showDialog("温馨提示", "根据要求节点汇报完成时间为当前时间，不支持修改", "确认收到", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.tv_submit:
                param.applyExplain = remarkET.getText();
                // Read now so the confirm callback can use it.
                List<DetailInformationCardItemBean> informationFile = informationView.getInformationFile();
                // Guards the time that execute sets.
                if (StringUtils.isEmpty(param.contractNodeActualEnd)) {
                    ToastUtils.showShort("请填写实际完成时间~");
                    return;
                }

                showDialog("温馨提示", "根据要求节点汇报完成时间为当前时间，不支持修改", "确认提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().submitReport(CTPointReportActivity.this, param, informationFile);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results for either PicMgr request code go to the cards; results that are not
        // RESULT_OK are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)) {
            if (resultCode == RESULT_OK) {
                informationView.dealPhoto(requestCode, data);
            }
        }
    }


    @Override
    public void submitResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showShort("提交成功~");
            // Posts REFRESH_CONTRACT to EventBus subscribers before the screen closes.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_CONTRACT, true));
            finish();
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
