/*
 * Screen where a user ticks whole floors or single rooms of one building unit as inspection parts.
 * The intent supplies the unit and any earlier picks. initView copies those picks into the bottom
 * ButoomChooseView and asks the presenter for the floor list, and getRoomListResult then builds a
 * QISelectRoomAdapter over it. Every tick, whether in the list or via the bottom bar's delete
 * button, is posted as a PART_CHANGE EventBus message and handled by onReceiveEvent, which toggles
 * the part in the bottom list and redraws both views. The confirm button posts the bottom list as
 * SELECT_PART for the previous screen and closes this one.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.ButoomChooseView;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.QICommonPartEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量问题添加检查部位 选择部位的页面
 */
public class QISelectPartActivity extends BaseActivity<QISelectPartPresenter> implements IQISelectPartView {
     @BindView(R.id.tv_part_name)
     TextView partNameTV;

     @BindView(R.id.rv_content)
     RecyclerEmptyView contentRV;

     @BindView(R.id.bcvChoose)
     ButoomChooseView bcvChoose;

     private String unitName;
     private String buildingId;   //楼栋id
     private int unitId;   //单元ID
     /**
      * Parts picked before this screen opened; this is null when the intent carries no part_list.
      */
     private List<QICommonPartEntity> selectList;

     private QIPartRoomParam param;

     private QISelectRoomAdapter roomAdapter;

     @Override
     protected QISelectPartPresenter createPresenter() {
          return new QISelectPartPresenter();
     }

     @Override
     protected boolean getData(Intent intent) {
          unitName = intent.getStringExtra("unit_name");
          buildingId = intent.getStringExtra("building_id");
          unitId = intent.getIntExtra("unit_id", 0);
          selectList = (List<QICommonPartEntity>) intent.getSerializableExtra("part_list");
          // Returns false when the building id is empty or the unit id is missing, since the
          // intent default of 0 counts as absent.
          return StringUtils.isNotEmpty(buildingId) && unitId != 0;
     }

     @Override
     protected void initView() {
          setTitleString("选择检查部位");
          // The param must be filled before the request below, which sends it; its project id is
          // set by its own constructor.
          param = new QIPartRoomParam();
          param.busBuildingId = buildingId;
          param.busBuildingUnitId = unitId;
          //选择的数据
          if (ListUtils.isNotEmpty(selectList)) {
               // Earlier picks are seeded into the bottom list before the request, so the adapter,
               // which is later given the same choose list, shows them as ticked.
               bcvChoose.getChooseList().addAll(selectList);
               bcvChoose.notifyData();
          }

          // The result arrives later in getRoomListResult. Until then roomAdapter stays null, and
          // onReceiveEvent checks for that.
          getPresenter().getRoomList(QISelectPartActivity.this, param);

          //底部选择器确定按钮的回调
          bcvChoose.setButoomViewClick(new ButoomChooseView.ButoomSureClick() {
               @Override
               public void sureClick() {
                    //通知上个界面
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.SELECT_PART, QISelectPartActivity.this.bcvChoose.getChooseList()));
                    finish();
               }

               // Deletion reuses PART_CHANGE: the part is already in the bottom list, so the
               // toggle in onReceiveEvent removes it.
               @Override
               public void deleteClick(QICommonPartEntity partEntity) {
                    //底部选择的删除按钮
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE, partEntity));
               }
          });


     }

     @Override
     protected void execute() {
          partNameTV.setText(StringUtils.nullToBar(unitName));
          LinearLayoutManager layoutManager = new LinearLayoutManager(this);
          layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          contentRV.setLayoutManager(layoutManager);

     }

     @Override
     protected int getLayoutId() {
          return R.layout.activity_qi_select_part;
     }

     @Override
     public void getRoomListResult(List<QIPartRoomEntity> data) {
          // The adapter is handed the list returned by bcvChoose.getChooseList() and reads the
          // picks from it each time a row is bound.
          roomAdapter = new QISelectRoomAdapter(QISelectPartActivity.this, data, unitId, bcvChoose.getChooseList());
          roomAdapter.setOnAllClick(new QISelectRoomAdapter.OnAllClick() {
               @Override
               public void click(int position, QIPartRoomEntity item) {
                    // busBuildingRoomId is not set on a floor pick. The adapter marks a floor
                    // ticked when a pick matching its building, unit and floor has room id 0.
                    QICommonPartEntity entity = new QICommonPartEntity();
                    entity.busBuildingId = item.busBuildingId;
                    // The unit id comes from this screen rather than the floor item, which has no
                    // unit field.
                    entity.busBuildingUnitId = unitId;
                    entity.busBuildingFloorId = item.busBuildingFloorId;
                    entity.buildingFullName = item.buildingFloorFullName;
                    entity.buildingName = item.buildingFloorName;
                    // Room picks built in the adapter set the same type constant.
                    entity.buildingType = 1037514;
                    //通知底部区域 选择楼层 多选
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE, entity));
               }

               @Override
               public void roomItemClick(QICommonPartEntity entity) {
                    //通知底部区域 选择房间 多选
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.PART_CHANGE, entity));
               }
          });
          contentRV.setAdapter(roomAdapter);
     }

     @Override
     public boolean isUseEventBus() {
          return true;
     }

     /**
      * @param event 接收消息
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onReceiveEvent(EventMessage event) {
          // Runs on the main thread because it changes views.
          switch (event.code) {
               case EventBusTag.Quality.SELECT_PART:   //确定按钮消息
                    finish();
                    break;
               case EventBusTag.Quality.PART_CHANGE:   //部位选中状态切换消息
                    // Despite its name, this is whichever part was tapped or deleted; the toggle
                    // below decides whether it is added or removed.
                    QICommonPartEntity deletePart = (QICommonPartEntity) event.data;
                    int selectPosition = -1;
                    //先查找是否存在选中集合中的数据
                    for (int i = 0; i < bcvChoose.getChooseList().size(); i++) {
                         QICommonPartEntity chooseItem = bcvChoose.getChooseList().get(i);
                         // Matching goes through QICommonPartEntity.isOnePart, so a newly built
                         // entity can find the entry created by an earlier tap. For example,
                         // tapping the same floor twice adds it on the first message and removes
                         // it on the second.
                         if (QICommonPartEntity.isOnePart(chooseItem, deletePart)) {
                              selectPosition = i;
                              break;
                         }
                    }
                    //存在则删除，不存在则添加
                    if (selectPosition != -1) {
                         bcvChoose.getChooseList().remove(selectPosition);
                    } else {
                         bcvChoose.getChooseList().add(deletePart);
                    }
                    bcvChoose.notifyData();//底部区域展示数据更新
                    // Null until the room list has loaded, yet a delete from the seeded bottom bar
                    // can already arrive.
                    if (roomAdapter != null) {
                         roomAdapter.notifyDataSetChanged();//选中状态更新
                    }
                    break;
          }
     }
}
