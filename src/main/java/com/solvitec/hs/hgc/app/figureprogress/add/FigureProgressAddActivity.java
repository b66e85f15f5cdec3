/*
 * Collects a new figure-progress report. The chosen part arrives by EventBus, the ratio and remark
 * are read from text fields at submit time, and photos come from the picture grid. Submit checks
 * ratio, then part, then photos, shows a loading state and hands everything to
 * FigureProgressAddPresenter, which answers through submitSucess. A successful submit posts
 * REFRESH_FIGURE and closes the screen.
 */
package com.solvitec.hs.hgc.app.figureprogress.add;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.figureprogress.FigureProgressJumpUtils;
import com.solvitec.hs.hgc.app.figureprogress.selsectpart.FigureBuildingInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FigureProgressAddActivity extends BaseActivity<FigureProgressAddPresenter> implements IFigureProgressAddlView {

    @BindView(R.id.et_progress)
    EditText progressET;
    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_batech)
    TextView partTV;

    /**
     * One instance lives for the whole screen, so a chosen part survives a failed submit, while
     * each submit overwrites ratio and remark.
     */
    private AddFigureProgressParam param = new AddFigureProgressParam();

    @Override
    protected boolean getData(Intent intent) {
        // Reads no extras and always returns true.
        return true;
    }

    @Override
    protected FigureProgressAddPresenter createPresenter() {
        return new FigureProgressAddPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("新增形象进度");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_figure_proress_add;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.ll_part, R.id.tv_submit})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_part) {
            FigureProgressJumpUtils.jumpToFigureProgressSelectBuildingActivity(this);
        } else if (id == R.id.tv_submit) {
            // The checks run in the order ratio, part, photos; the first empty one shows a toast
            // and stops, so nothing is sent. The ratio is taken as raw text, with no numeric check
            // here.
            param.ratio = progressET.getText().toString();
            param.remark = remarkET.getText();
            if (StringUtils.isEmpty(param.ratio)) {
                ToastUtils.showShort("进度不能为空~");
                return;
            }
            if (StringUtils.isEmpty(param.buildingType)) {
                ToastUtils.showShort("部位不能为空~");
                return;
            }
            // Because this rejects an empty photo list, the presenter always receives photos from
            // this screen and takes its upload branch.
            if (ListUtils.isEmpty(picGridView.getPicList())) {
                ToastUtils.showShort("照片不能为空~");
                return;
            }
            // The loading indicator is dismissed in submitSucess, which ends both the success and
            // the failure path.
            showLoading();
            getPresenter().submitFigureProgress(this, param, picGridView.getPicList());
        }
    }

    @Override
    public void submitSucess(boolean isSuccess, String msg) {
        dismissLoading();
        ToastUtils.showLong(msg);
        if (isSuccess) {
            // Posts REFRESH_FIGURE with data true before finishing, for subscribers that reload
            // figure-progress data; on failure the screen stays open with the form intact.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_FIGURE, true));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.SELECT_FIGURE_PART://选择部位成功
                // Assumes the message data is a FigureBuildingInfo. The name is only displayed,
                // with nullToBar covering a null name, while buildingType is the value that gets
                // submitted.
                FigureBuildingInfo buildingInfo = (FigureBuildingInfo) msg.data;
                partTV.setText(StringUtils.nullToBar(buildingInfo.buildingName));
                param.buildingType = buildingInfo.buildingType;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for one of the two picture request codes is forwarded to the
        // grid; other results are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}
