/*
 * Screen for choosing unit-level building parts within one building. It loads the building's units
 * through the presenter, lists them with SelectUnitAdapter, and keeps the running choice in the
 * bottom ButoomChooseView. The bottom view and the adapter share the chosen list by reference, so
 * both redraw from the same data. Every add or remove arrives as a PART_CHANGE EventBus event,
 * which onReceiveEvent applies as a toggle. Confirming posts SELECT_PART with the whole list, and
 * receiving SELECT_PART closes this screen. Tapping a row opens a deeper part picker for that unit
 * and hands it the current choices.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectunit;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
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

public class QISelectUnitActivity extends BaseActivity<QISelectUnitPresenter> implements IQISelectUnitView {
    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;
    @BindView(R.id.bcvChoose)
    ButoomChooseView bcvChoose;

    /**
     * Built once in initView; the search box only overwrites keyWord, so every later request keeps
     * the same project and building.
     */
    private QIUnitParam param;
    private String buildingId;
    private SelectUnitAdapter companyAdapter;
    private List<QIUnitEntity> dataList = new ArrayList<>();
    /**
     * Choices carried in from the caller; they are copied into the bottom view's list, and that
     * list is the one mutated afterwards.
     */
    private List<QICommonPartEntity> selectList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_qi_unit;
    }

    @Override
    protected QISelectUnitPresenter createPresenter() {
        return new QISelectUnitPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        // Registers the activity with EventBus so onReceiveEvent gets the PART_CHANGE and
        // SELECT_PART events, including the ones this screen posts itself.
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        buildingId = intent.getStringExtra("building_id");
        selectList = (List<QICommonPartEntity>) intent.getSerializableExtra("part_list");
        // A null or empty building id makes getData return false.
        return StringUtils.isNotEmpty(buildingId);
    }

    @Override
    protected void initView() {
        setTitleString("选择单元");
        // Depends on buildingId, which getData has set.
        param = new QIUnitParam(buildingId);

        if (ListUtils.isNotEmpty(selectList)) {
            // Appended to the bottom view's existing list rather than replacing it, so the adapter
            // created below holds the same list object.
            bcvChoose.getChooseList().addAll(selectList);
            bcvChoose.notifyData();
        }

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action sends a request and consumes the event; other editor
                // actions return false and fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyWord = searchET.getText().toString();
                    getPresenter().getUnitList(QISelectUnitActivity.this, param);
                    return true;
                }
                return false;
            }
        });

        bcvChoose.setButoomViewClick(new ButoomChooseView.ButoomSureClick() {
            @Override
            public void sureClick() {
                // Posts the bottom view's live list; this activity also receives SELECT_PART in
                // onReceiveEvent.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.SELECT_PART,bcvChoose.getChooseList()));
                finish();
            }

            @Override
            public void deleteClick(QICommonPartEntity data) {
                // Removal goes through PART_CHANGE instead of editing the list directly; because
                // the part is already chosen, the toggle in onReceiveEvent removes it.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE,data));
            }
        });

        companyAdapter = new SelectUnitAdapter(this, dataList,bcvChoose.getChooseList());
        companyAdapter.setOnAllClick(new SelectUnitAdapter.OnAllClick() {
            @Override
            public void click(int position, QIUnitEntity data) {
                // Builds a unit-level part from the row. Floor and room ids are not set here, and
                // SelectUnitAdapter checks a unit only when a chosen part's floor and room ids are
                // 0.
                QICommonPartEntity entity = new QICommonPartEntity();
                entity.busBuildingId = data.busBuildingId;
                entity.busBuildingUnitId = data.busBuildingUnitId;
                entity.buildingFullName = data.buildingUnitFullName;
                entity.buildingName = data.buildingUnitName;
                // Every part created on this screen gets this fixed buildingType.
                entity.buildingType = 1037514;
                // Sent as an event rather than added directly, so the toggle in onReceiveEvent
                // decides whether the part is added or removed.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE,entity));
            }
        });
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QIUnitEntity>() {
            @Override
            public void onItemClickListner(View view, int position, QIUnitEntity data) {
                // A row tap, as opposed to a tap on the check image, opens the part picker for
                // this unit and passes the live choice list.
                QualityInspectionJumpUtils.jumpToQISelectPartActivity(QISelectUnitActivity.this,buildingId,data.busBuildingUnitId,data.buildingUnitFullName,bcvChoose.getChooseList());
            }
        });
        contentRV.setAdapter(companyAdapter);
    }

    @Override
    protected void execute() {
        // The first load runs with keyWord still null.
        getPresenter().getUnitList(this, param);
    }

    @Override
    public void getUnitListResult(List<QIUnitEntity> list) {
        // Refilled in place because the adapter holds this list; showContentView is called only
        // when there are results.
        dataList.clear();
        if (ListUtils.isNotEmpty(list)) {
            contentRV.showContentView();
            dataList.addAll(list);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Whichever screen posts SELECT_PART, this screen closes.
        if (message.code == EventBusTag.Quality.SELECT_PART) {
            finish();
        } else if (message.code == EventBusTag.Quality.PART_CHANGE){
            QICommonPartEntity entity = (QICommonPartEntity) message.data;

            // toggle: remove the part if already chosen, otherwise add it
            boolean isSame = false;
            int index = -1;
            // Linear scan that uses isOnePart for equality. Example: with the list [A, B], an
            // event for B finds index 1 and removes B; an event for C leaves index at -1 and
            // appends C.
            for (int i = 0;i< bcvChoose.getChooseList().size();i++) {
                QICommonPartEntity chooEntity = bcvChoose.getChooseList().get(i);
                isSame = QICommonPartEntity.isOnePart(chooEntity,entity);
                if (isSame) {
                    index = i;
                    break;
                }
            }
            if (index!= -1){
                bcvChoose.getChooseList().remove(index);
            }else{
                bcvChoose.getChooseList().add(entity);
            }
            // Both views read the shared list, so the bottom strip and the check marks in the unit
            // rows are refreshed together.
            bcvChoose.notifyData();
            companyAdapter.notifyDataSetChanged();
        }
    }
}
