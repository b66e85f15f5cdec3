/*
 * Lets the user fill in either the inspector or the inspection date for each project in a batch,
 * then hands the edited list back over EventBus. A boolean intent extra picks the mode, and the
 * mode decides which adapter is built. Both adapters share the same entity list and report taps
 * with a position that is stored in clickPosition. A tap opens either the user selection screen or
 * the date picker, and the result is written into the entity at that position before the list is
 * refreshed. Submitting posts the list and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 功    能：集团巡检 批量配置
 */
public class GIConfigBatchActivity extends BaseActivity {
    @BindView(R.id.revContent)
    RecyclerEmptyView revContent;
    private TimePickerView timePickerView;
    private List<GIConfigEntity> configEntityList;
    private GIConfigPersonAdapter personAdapter;
    /**
     * Every row tap sets this, and both the date callback and the user-selection event read it, so
     * it must be written before either picker opens.
     */
    private int clickPosition;  // 记录被点击的位置
    private GIConfigTimeAdapter timeAdapter;
    private boolean isConfigPerson;// 是否 显示配置巡检人
    private String busContractorId;  // 选择的参建单位


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_config_batch;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Reads the list, mode and contractor extras. Person mode is off when its extra is absent,
        // and the return value reports whether the batch list has entries.
        configEntityList = (List<GIConfigEntity>) intent.getSerializableExtra("config_batch");
        isConfigPerson = intent.getBooleanExtra("is_config_person", false);
        busContractorId = intent.getStringExtra("selected_contractor");
        return ListUtils.isNotEmpty(configEntityList);
    }

    @Override
    protected void initView() {
        if (isConfigPerson) {
            setTitleString("巡检人");
            personAdapter = new GIConfigPersonAdapter(this, configEntityList);
            revContent.setAdapter(personAdapter);

            personAdapter.setListener(new GIConfigPersonAdapter.ItemClickListener() {
                @Override
                public void itemClick(int position, GIConfigEntity data) {
                    clickPosition = position;
                    // Passes the row's current users so the selection screen can start from them;
                    // the reply arrives in onReceiveEvent.
                    SelectUserJumpUtils.jumpToSelectUserActivity(GIConfigBatchActivity.this, false, SelectUserEnum.GI_XJR, configEntityList.get(clickPosition).userList);
                }
            });

        } else {
            setTitleString("巡检时间");
            timeAdapter = new GIConfigTimeAdapter(this, configEntityList);
            revContent.setAdapter(timeAdapter);

            timeAdapter.setListener(new GIConfigTimeAdapter.ItemClickListener() {
                @Override
                public void itemClick(int position, GIConfigEntity data) {
                    clickPosition = position;
                    timePickerView.show();
                }
            });
        }

        // Built in both modes, but only the time adapter's tap shows it, so timeAdapter is set
        // whenever onTimeSelect runs. The flag array turns on the first three of six picker
        // columns.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores epoch milliseconds, and any picked date is nonzero, so the row switches
                // from the red placeholder to the formatted time.
                configEntityList.get(clickPosition).inspectTime = date.getTime();
                timeAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    protected void execute() {

    }

    @OnClick(R.id.ll_submit)
    public void onViewClicked() {
        // Posts the same list the adapters edited, so every change made on this screen travels
        // with the event.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_CONFIG_BATCH, configEntityList));
        finish();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only a user-selection reply whose module code matches GI_XJR touches the list; other
        // codes are ignored.
        if (message.code == EventBusTag.SELECT_USER) {
            SelectedUserInfo data = (SelectedUserInfo) message.data;
            if (data != null) {
                List<CommonUserTab> userList = data.userList;
                if (data.moudleCode == SelectUserEnum.GI_XJR.getCode()) {
                    // Clears and refills the existing list instead of replacing it, so the adapter
                    // row and the posted entity keep the same list object.
                    configEntityList.get(clickPosition).userList.clear();
                    configEntityList.get(clickPosition).userList.addAll(userList);
                    personAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
