/*
 * Lets the user set either inspectors or an inspection date for each entity in a list received
 * through the Intent, then hands the edited list back over EventBus. The is_config_person extra
 * picks the mode once in initView, which decides which adapter is created and which kind of row
 * click is handled. clickPosition is the shared state that links a row click to the later result,
 * whether from the user-selection screen through onReceiveEvent or from the date picker callback.
 * Confirm posts the same list object that was edited in place and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIConfigBatchActivity extends BaseActivity {
    @BindView(R.id.revContent)
    RecyclerEmptyView revContent;

    /**
     * Deserialized from the config_batch extra; rows are edited in place by both picker results.
     */
    private List<TIConfigEntity> configEntityList;
    private TimePickerView timePickerView;
    //记录点击的位置
    private int clickPosition;
    //是否配置检查人
    private boolean isConfigPerson;
    private TIConfigPersonAdapter personAdapter;
    private TIConfigTimeAdapter timeAdapter;
    private String busContractorId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        configEntityList = (List<TIConfigEntity>) intent.getSerializableExtra("config_batch");
        isConfigPerson = intent.getBooleanExtra("is_config_person", false);
        busContractorId = intent.getStringExtra("selected_contractor");
        // Reports whether the extra held at least one entity; a null or empty list gives false.
        return ListUtils.isNotEmpty(configEntityList);
    }

    @Override
    protected void initView() {
        if (isConfigPerson) {
            setTitleString("巡检人");
            personAdapter = new TIConfigPersonAdapter(TIConfigBatchActivity.this, configEntityList);
            revContent.setAdapter(personAdapter);
            // Passes the organOrUserId of every inspector already on the clicked row to the
            // picker, so the selection opens with them; the chosen users come back through
            // onReceiveEvent.
            personAdapter.setListener((position, entity) -> {
                clickPosition = position;
                List<String> selectedUserIdData = new ArrayList<>();
                for (int i = 0; i < configEntityList.get(clickPosition).userList.size(); i++) {
                    selectedUserIdData.add(configEntityList.get(clickPosition).userList.get(i).organOrUserId);
                }
                SelectUserJumpUtils.jumpToCUnitUserActivity(TIConfigBatchActivity.this, false, SelectUserEnum.TI_XJR, new ArrayList<>(), busContractorId, "200901", selectedUserIdData, true);
            });
        } else {
            setTitleString("巡检时间");
            timeAdapter = new TIConfigTimeAdapter(TIConfigBatchActivity.this, configEntityList);
            revContent.setAdapter(timeAdapter);
            timeAdapter.setListener((position, entity) -> {
                clickPosition = position;
                timePickerView.show();
            });
        }
        // Built in both modes but shown only from the time-mode row click; the picked Date is
        // stored on the row at clickPosition as epoch milliseconds via getTime. Only the first
        // three of the six type flags are set.
        timePickerView = new TimePickerBuilder(TIConfigBatchActivity.this, (date, v1) -> {
            configEntityList.get(clickPosition).inspectTime = date.getTime();
            timeAdapter.notifyDataSetChanged();
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tvConfirm})
    public void onViewClicked() {
        EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.TI_CONFIG_BATCH, configEntityList));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_config_batch;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only SELECT_USER messages whose moudleCode matches TI_XJR are applied; the row's
        // inspector list is replaced wholesale, not merged, so deselected users drop out.
        if (message.code == EventBusTag.SELECT_USER) {
            SelectedUserInfo selectedUserInfo = (SelectedUserInfo) message.data;
            if (selectedUserInfo != null) {
                List<CommonUserTab> userList = selectedUserInfo.userList;
                if (selectedUserInfo.moudleCode == SelectUserEnum.TI_XJR.getCode()) {
                    configEntityList.get(clickPosition).userList.clear();
                    configEntityList.get(clickPosition).userList.addAll(userList);
                    personAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
