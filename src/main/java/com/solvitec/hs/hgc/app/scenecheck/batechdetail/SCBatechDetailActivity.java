/*
 * Shows one batch passed in through the intent. It fills one card with batch facts and another
 * with creation facts, and offers delete, edit and open/close to users with manage rights. Each
 * destructive action asks for confirmation first and then goes through the presenter. On success
 * the screen closes and posts refresh messages over EventBus. A single button serves for both open
 * and close: the batch's closeFlag chooses the action and also sets the button's label.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.SCBatechListEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCBatechDetailActivity extends BaseActivity<SCBatechDetailPresenter> implements ISCBatechView {

    @BindView(R.id.card_info)
    DetailCardView infoCard;
    @BindView(R.id.card_cjxx)
    DetailCardView cjxxCard;
    @BindView(R.id.ll_operate)
    LinearLayout operateLL;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Set once in getData and read without null checks by execute and by every click handler.
     */
    private SCBatechListEntity.ListBean batechInfo;

    @Override
    protected SCBatechDetailPresenter createPresenter() {
        return new SCBatechDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batech_detail;
    }

    @Override
    protected boolean getData(Intent data) {

        batechInfo = (SCBatechListEntity.ListBean) data.getSerializableExtra("batech_info");

        // False when the 'batech_info' extra is missing or null. The later methods depend on a
        // true result because they dereference batechInfo.
        return batechInfo != null;
    }

    @Override
    protected void initView() {
        setTitleString("批次详情");
    }

    @Override
    protected void execute() {

        DetailCardBean bean = new DetailCardBean();
        bean.dataList.add(new DetailCardItemBean("批次名称", batechInfo.batchName));
        bean.dataList.add(new DetailCardItemBean("所属标段", batechInfo.busProjectParaFullName));
        // The limit is shown as a count of days; for example, 7 becomes "7天".
        bean.dataList.add(new DetailCardItemBean("整改时限", batechInfo.remadeDayLimit + "天"));
        // A missing responsible user, or an empty inspector list, shows a dash instead of leaving
        // the row out.
        if (batechInfo.batchResponsibleUser != null) {
            bean.dataList.add(new DetailCardItemBean("主责人", batechInfo.batchResponsibleUser.batchResponsibleUserName));
        } else {
            bean.dataList.add(new DetailCardItemBean("主责人", "-"));
        }

        List<SCBatechListEntity.ListBean.BatchInspectUserBean> inspectors = batechInfo.batchInspectUser;
        if (ListUtils.isNotEmpty(inspectors)) {

            List<String> personNames = new ArrayList<>();
            // Inspectors are reduced to their description strings and added as a single row
            // through the constructor that takes the true flag.
            for (int i = 0; i < inspectors.size(); i++) {
                personNames.add(inspectors.get(i).batchInspectUserDesc);
            }

            bean.dataList.add(new DetailCardItemBean(true, "检查人", personNames));
        } else {
            bean.dataList.add(new DetailCardItemBean("检查人", "-"));
        }
        infoCard.setData(bean);

        DetailCardBean cjxxBean = new DetailCardBean();
        cjxxBean.dataList.add(new DetailCardItemBean("创建人", batechInfo.batchCreateUserName));
        cjxxBean.dataList.add(new DetailCardItemBean("创建时间", DateUtils.getDetailTime(Long.valueOf(batechInfo.batchCreateTime))));
        cjxxCard.setData(cjxxBean);


        // Without manage rights, the whole row of delete, edit and open/close buttons is hidden.
        if (batechInfo.manageFlag) {
            //有管理权限
            operateLL.setVisibility(View.VISIBLE);
        } else {
            //没管理权限
            operateLL.setVisibility(View.GONE);
        }

        // A closeFlag of 1 means closed, so the button offers to open; any other value offers to
        // close.
        tvClose.setText(batechInfo.closeFlag == 1 ? "开启" : "关闭");
    }

    @OnClick({R.id.tv_delete, R.id.tv_edit, R.id.tv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:

                // Example: with closeFlag 1, a confirmed tap calls openBatech with the batch id
                // and then openBatechSuccess runs; with closeFlag 0, the tap takes the close path
                // instead.
                if (batechInfo.closeFlag == 1) {
                    showDialog("您确定要开启该批次吗?", "批次开启后，检查项可以继续在该批次下登记问题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().openBatech(SCBatechDetailActivity.this, batechInfo.ckSceneInspectBatchId);
                        }
                    });
                } else {
                    showDialog("您确定要关闭该批次吗?", "批次关闭后，该批次将不能在登记问题，需再次开启后继续登记问题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().closeBatech(SCBatechDetailActivity.this, batechInfo.ckSceneInspectBatchId);
                        }
                    });
                }


                break;
            case R.id.tv_delete:
                showDialog("您确定要删除该批次吗?", "批次删除后，该批次以及该批次下登记的问题将全部删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteBatech(SCBatechDetailActivity.this, batechInfo.ckSceneInspectBatchId);
                    }
                });

                break;
            case R.id.tv_edit:
                // Edit sends no request from here; it opens the add-batch screen with the current
                // batch.
                SceneCheckJumpUtils.jumpToSCAddBatechActivity(this,batechInfo);
                break;
        }
    }

    @Override
    public void closeBatechSuccess() {

        ToastUtils.showShort("关闭成功~");

        this.batechInfo.manageFlag = false;

        // Each success handler closes the screen and posts REFRESH_BATECH with true and then
        // REFRESH_SC for subscribers of those tags; only delete does not show a toast.
        finish();

        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_BATECH, true));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
    }

    @Override
    public void deleteBatechSuccess() {

        finish();

        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_BATECH, true));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
    }

    @Override
    public void openBatechSuccess() {
        ToastUtils.showShort("开启成功~");

        finish();

        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_BATECH, true));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Any REFRESH_BATECH message closes this screen, whatever its payload; other codes are
        // ignored.
        switch (event.code) {
            case EventBusTag.REFRESH_BATECH:
                finish();
                break;
        }
    }
}
