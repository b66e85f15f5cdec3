/*
 * Shows one precondition's progress and the list of its sub-projects, then checks whether offline
 * engineering check data needs syncing. The precondition bean arrives serialized in the intent.
 * initView fills the header from its counts, and execute builds the list and asks the presenter
 * whether an update exists. The presenter answers through isNeedUpdata, then reports the sync
 * through downResult. A successful sync hides the progress bar and posts a refresh event, while
 * two failure codes end the login session.
 */
package com.solvitec.hs.hgc.app.contract.checklist;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.NetworkUtil;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.EventUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工程验收状态列表
 *
 */
public class EngCheckListActivity extends BaseActivity<EngCheckListPresenter> implements
        IEngCheckListView{
    @BindView(R.id.rlvContent)
    RecyclerEmptyView rlvContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvConditionName)
    TextView tvConditionName;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.progressBar_jindu)
    CustomHorizontalProgresWithNum progresWithNumView;

    /**
     * Set in getData, which runs before initView and execute; both read it without null checks.
     */
    private ContractPointDetailEntity.ProcessPreListBean checkInfo;

    @Override
    protected EngCheckListPresenter createPresenter() {
        return new EngCheckListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Read from the extra keyed "contract_id"; an absent extra leaves it null and fails the
        // launch check.
        checkInfo = (ContractPointDetailEntity.ProcessPreListBean)intent.getSerializableExtra("contract_id");
        return checkInfo != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engcheck_list;
    }

    @Override
    protected void initView() {
        setTitleString("前置条件");

        // Completed share as a truncated whole percentage; for example, 3 completed of 8 gives
        // 37.5 and shows 37.
        progresWithNumView.setProgress(new Double((Double.valueOf(checkInfo.completedNum+"")/(Double.valueOf(checkInfo.totNum + ""))* 100)).intValue());
        tvConditionName.setText(checkInfo.ndPreName);
        tvRate.setText(checkInfo.completedNum + "/" + checkInfo.totNum);
    }

    @Override
    protected void execute() {
        // The same list objects are passed to the adapter, which builds nested lists from each
        // bean's positions.
        List<ContractPointDetailEntity.ProcessPreListBean.ProcessListBean> preList = checkInfo.processList;

        EngCheckAdapter adapter = new EngCheckAdapter(EngCheckListActivity.this, preList);
        rlvContent.setAdapter(adapter);
        //检查网络更新数据
        getPresenter().requestCheckUpdata();
    }

    /**
     * 有更新且处于wifi或允许自动同步时，同步工程验收数据
     */
    @Override
    public void isNeedUpdata(OutLineIsUpdataBean bean) {
        // Skips syncing when the update flag is 0, or when isWife reports false and the user's
        // getIsWifiAuto setting is off.
        if (bean.EGIsUpData == 0 || (!NetworkUtil.isWife(EngCheckListActivity.this) && !UserMgr.getInstance().getIsWifiAuto())) {
            return;
        }
        // A visible progress bar is treated as a sync already running, so a second one is not
        // started.
        if (progressBar.isShown()) {
            return;
        }
        getPresenter().sysData(bean);
    }

    @Override
    public void downResult(boolean isSuccess, int code, String message) {
        if (isSuccess) {
            EventUtils.setEvent(this, "EG:更新数据");
            progressBar.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_EG));
        } else if (code == 3004 || code == 3006){
            EventUtils.setError(this, "EG:更新数据", "token失效");
            ActivityStackManager.getActivityStackManager().popAllActivity();
            UserMgr.getInstance().setIsLogin(false);
            startActivity(new Intent(EngCheckListActivity.this,LoginActivity.class));
            ToastUtils.showShort("登陆失效，请重新登陆~");
        }else {
            // Other failures log and show the server message and leave the progress bar as it is.
            EventUtils.setError(this, "EG:更新数据", message);
            ToastUtils.showShort(message);
        }
    }
}
