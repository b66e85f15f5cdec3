/*
 * Lets the user pick buildings, public areas or parts below a building, and keeps the running
 * choice in the bottom ButoomChooseView. Each pick or removal is posted as a PART_CHANGE event.
 * onReceiveEvent then toggles that part in the shared choice list and refreshes both the bar and
 * the adapter. Confirming posts SELECT_PART with the whole list and closes the screen. The initial
 * load and each search go through the presenter with one shared param object.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.ButoomChooseView;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.QICommonPartEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QISelectBuildingActivity extends BaseActivity<QISelectBuildingPresenter> implements IQISelectBuildingView {

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;
    @BindView(R.id.bcvChoose)
    ButoomChooseView bcvChoose;
    private SelectBuildingAdapter companyAdapter;
    /**
     * Backing list for the adapter; results are copied into it rather than replacing it, so the
     * adapter keeps seeing the same list.
     */
    private List<QIBuildingEntity> dataList = new ArrayList<>();

    /**
     * Parts already chosen before this screen opened; this may be null when the extra is absent.
     */
    private List<QICommonPartEntity> selectList;
    private QIBuildingParam param;

    @Override
    protected QISelectBuildingPresenter createPresenter() {
        return new QISelectBuildingPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        selectList = (List<QICommonPartEntity>) intent.getSerializableExtra("part_list");

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_qi_building;
    }

    @Override
    protected void initView() {
        setTitleString("选择楼栋/公区");
        // param must be built here, because execute uses it for the first load.
        param = new QIBuildingParam();

        if (ListUtils.isNotEmpty(selectList)) {
            bcvChoose.getChooseList().addAll(selectList);
            bcvChoose.notifyData();
        }

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored on the shared param, so later loads keep the same
                    // filter until the user searches again.
                    param.keyWord = searchET.getText().toString();

                    getPresenter().getBuildingList(QISelectBuildingActivity.this, param);
                    return true;
                }
                return false;
            }
        });

        bcvChoose.setButoomViewClick(new ButoomChooseView.ButoomSureClick() {
            @Override
            public void sureClick() {
                // This activity also receives SELECT_PART in onReceiveEvent, where it finishes as
                // well.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.SELECT_PART, bcvChoose.getChooseList()));
                finish();
            }

            @Override
            public void deleteClick(QICommonPartEntity entity) {
                // The removed part goes through PART_CHANGE like any other toggle; because it is
                // already in the list, onReceiveEvent removes it.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE, entity));
            }
        });

        // The adapter gets the bar's own choice list, so its checkboxes reflect each toggle after
        // notifyDataSetChanged.
        companyAdapter = new SelectBuildingAdapter(this, dataList, bcvChoose.getChooseList());
        companyAdapter.setOnAllClick(new SelectBuildingAdapter.OnAllClick() {
            @Override
            public void click(int position, QIBuildingEntity entity) {
                QICommonPartEntity building = new QICommonPartEntity();
                building.busBuildingId = entity.busBuildingId;
                building.buildingFullName = entity.buildingFullName;
                building.buildingName = entity.buildingName;
                // Type 2 maps to code 1037515 and every other type maps to 1037514, matching the
                // code the row click uses for type 2.
                building.buildingType = entity.buildingType == 2 ? 1037515 : 1037514;
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE, building));
            }
        });
        contentRV.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QIBuildingEntity>() {
            @Override
            public void onItemClickListner(View view, int position, QIBuildingEntity o) {
                // Tapping a type 2 row selects it whole. Other buildings open the unit-selection
                // screen with the current choices, so parts inside them can be picked.
                if (o.buildingType == 2) {
                    QICommonPartEntity building = new QICommonPartEntity();
                    building.busBuildingId = o.busBuildingId;
                    building.buildingFullName = o.buildingFullName;
                    building.buildingName = o.buildingName;
                    building.buildingType = 1037515;
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE, building));
                } else {
                    QualityInspectionJumpUtils.jumpToSCSelectUnitActivity(QISelectBuildingActivity.this, o.busBuildingId, bcvChoose.getChooseList());
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // A SELECT_PART posted from this screen or from one opened from it closes this screen too.
        if (msg.code == EventBusTag.Quality.SELECT_PART) {
            finish();
        } else if (msg.code == EventBusTag.Quality.PART_CHANGE) {
            QICommonPartEntity part = (QICommonPartEntity) msg.data;
            // Toggle: the first existing entry that isOnePart matches is removed; otherwise the
            // part is appended. With choices [A], an event for A leaves [] and an event for B
            // gives [A, B].
            int chooseInd = -1;
            for (int i = 0; i < bcvChoose.getChooseList().size(); i++) {
                if (QICommonPartEntity.isOnePart(bcvChoose.getChooseList().get(i), part)) {
                    chooseInd = i;
                    break;
                }
            }

            if (chooseInd != -1) {
                bcvChoose.getChooseList().remove(chooseInd);
            } else {
                bcvChoose.getChooseList().add(part);
            }
            bcvChoose.notifyData();
            companyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void execute() {
        getPresenter().getBuildingList(this, param);
    }

    @Override
    public void getBuildingListResult(List<QIBuildingEntity> result) {
        dataList.clear();
        // The content view is only switched on for a non-empty result; an empty or null result
        // leaves the list cleared.
        if (ListUtils.isNotEmpty(result)) {
            contentRV.showContentView();
            dataList.addAll(result);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
