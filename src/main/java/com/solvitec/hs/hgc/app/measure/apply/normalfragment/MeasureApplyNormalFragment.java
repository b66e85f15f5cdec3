/*
 * Drives one measurement record's entry screen: initView unpacks the record and context values
 * from the arguments, fills areaList and hands it to the adapter, whose edits call checkArea to
 * refresh the per-point flags. Saving runs countPoints, checks the submit rules, stamps derived
 * fields onto recordTab and passes it to the presenter; the result shows a toast and broadcasts a
 * refresh. Contractor choice, rectifier choice and plan positions all write into the shared
 * recordTab or areaList, and reach the database only on the next save. Subclasses adjust the
 * screen through kinds, hasDesign, checkArea, createAdapter and countPoints.
 */
package com.solvitec.hs.hgc.app.measure.apply.normalfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureRecordEnum;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureCheckItemTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureContractorTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureParaTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.common.view.MeasureValueView;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.IntentCode;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 实测实量录入（普通测量方法：测量值在合格范围内为合格）。
 * 其它测量方法的录入页面继承本页面，改写值类别(kinds)、是否有设计值(hasDesign)和超差规则(checkArea)。
 * 暂存只保存在本地；提交后标记为待上传，随下次同步上传。
 */
public class MeasureApplyNormalFragment extends BaseFragment<MeasureApplyNormalPresenter> implements IMeasureApplyNormalView {

    /**
     * The record being edited; dialogs, events and save all mutate this one object, which the
     * presenter then persists.
     */
    protected MeasureRecordsTab recordTab;
    protected MeasureCheckItemTab checkItemTab;
    protected String houseTypeUrl;
    /**
     * userNature and contractorType are read from the arguments and used only to set the
     * measuring-party flags on save.
     */
    private int userNature;
    private int contractorType;
    /**
     * Area list the adapter binds to; it is written back into the record with setMeasureAreas on
     * each save.
     */
    protected List<AmAreaInfo> areaList;

    private DetailCardView infoView;
    private TextView contractorTV;
    private TextView rectifyUserTV;
    /**
     * Totals panel and its two input fields, used by the totals-only subclass.
     */
    protected View totalLL;
    protected EditText pointNumET;
    protected EditText unqualifiedNumET;
    protected RecyclerView areaRV;

    @Override
    protected MeasureApplyNormalPresenter createPresenter() {
        return new MeasureApplyNormalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_measure_apply;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Precondition: the arguments bundle and the serialized record must both be present.
        recordTab = (MeasureRecordsTab) bundle.getSerializable(IntentCode.MEASURE.record_info);
        checkItemTab = (MeasureCheckItemTab) bundle.getSerializable(IntentCode.MEASURE.checkitem_info);
        houseTypeUrl = bundle.getString(IntentCode.MEASURE.houseTypeUrl);
        userNature = bundle.getInt(IntentCode.MEASURE.userNature);
        contractorType = bundle.getInt(IntentCode.MEASURE.contractorType);

        areaList = recordTab.getMeasureAreas();
        // 新记录按检查项的测区数（至少一个）生成空测区
        if (areaList.isEmpty()) {
            // Example: measureAreaNum 3 gives areas named 测区1 to 测区3, while 0 or a negative count
            // still gives one area.
            for (int i = 0; i < Math.max(1, recordTab.measureAreaNum); i++) {
                AmAreaInfo areaInfo = new AmAreaInfo();
                areaInfo.measureAreaName = "测区" + (i + 1);
                areaList.add(areaInfo);
            }
        }

        infoView = rootView.findViewById(R.id.dcv_info);
        contractorTV = rootView.findViewById(R.id.tv_contractor);
        rectifyUserTV = rootView.findViewById(R.id.tv_rectify_user);
        totalLL = rootView.findViewById(R.id.ll_total);
        pointNumET = rootView.findViewById(R.id.et_point_num);
        unqualifiedNumET = rootView.findViewById(R.id.et_unqualified_num);
        areaRV = rootView.findViewById(R.id.rv_area);
        areaRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built after areaList is filled, so it starts out with the generated
        // areas.
        areaRV.setAdapter(createAdapter());

        contractorTV.setText(StringUtils.isEmpty(recordTab.busContractorName) ? "" : "责任单位：" + recordTab.busContractorName);
        rectifyUserTV.setText(StringUtils.isEmpty(recordTab.rectifyUserName) ? "" : "整改人：" + recordTab.rectifyUserName);
        contractorTV.setOnClickListener(v -> selectContractor());
        // The picked user comes back as a SELECT_USER event, which onReceiveEvent handles.
        rectifyUserTV.setOnClickListener(v -> MainJumpUtils.jumpToSelectUserActivity(getContext(), true, SelectUserEnum.MEASURE_ZGR));
        View deleteTV = rootView.findViewById(R.id.tv_delete);
        // 只有本地保存过的草稿可删除
        deleteTV.setVisibility(recordTab.id > 0 ? View.VISIBLE : View.GONE);
        // The outcome arrives through deleteRecordsResult.
        deleteTV.setOnClickListener(v -> getPresenter().deleteRecords(recordTab));
        rootView.findViewById(R.id.tv_save).setOnClickListener(v -> save(false));
        rootView.findViewById(R.id.tv_submit).setOnClickListener(v -> save(true));
        // Shows an empty process name until loadParaInfoResult fills it in.
        showInfo("");
    }

    @Override
    protected void requestData() {
        // Looks up the construction-process row by the record's busProjectParaId.
        getPresenter().loadParaInfo(recordTab.busProjectParaId);
    }

    /**
     * 测区录入适配器，水平标高等页面改写
     */
    protected RecyclerView.Adapter createAdapter() {
        // checkArea is passed as the adapter's checker, so a subclass override takes effect on
        // every edit.
        return new MeasureNormalAdapter(getContext(), areaList, kinds(), hasDesign(), houseTypeUrl, this::checkArea);
    }

    /**
     * 每个测点录入的值类别（MeasureValueView的Defult/WID/HEI/THIN）
     */
    protected int[] kinds() {
        return new int[]{MeasureValueView.Defult};
    }

    /**
     * Returning true adds a design-value field to each area row.
     */
    protected boolean hasDesign() {
        return false;
    }

    /**
     * 重新计算一个测区各测点的超差标记：普通方法为测量值不在[goodMin, goodMax]内
     */
    protected void checkArea(AmAreaInfo area) {
        for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
            Double value = parse(valueInfo.measureValue);
            // The bounds count as qualified; example: with goodMin -3 and goodMax 3, value 4 gets
            // 1, value 3 gets 0 and an empty cell gets 0.
            valueInfo.valueUnqualifiedFlag = value != null && (value < recordTab.goodMin || value > recordTab.goodMax) ? 1 : 0;
        }
    }

    /**
     * Null, blank or non-numeric text returns null instead of throwing; Double.parseDouble throws
     * NullPointerException on null and NumberFormatException otherwise, and both are caught.
     */
    protected static Double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rebuilds the whole card on each call, so the other three rows refresh along with the process
     * name.
     */
    private void showInfo(String paraName) {
        DetailCardBean bean = new DetailCardBean();
        bean.dataList.add(new DetailCardItemBean("检查项", StringUtils.nullToEmpty(recordTab.busCheckItemName)));
        bean.dataList.add(new DetailCardItemBean("施工过程", paraName));
        bean.dataList.add(new DetailCardItemBean("测量部位", StringUtils.nullToEmpty(recordTab.measurePositionName)));
        bean.dataList.add(new DetailCardItemBean("合格标准", recordTab.getStandardText()));
        infoView.setData(bean);
    }

    @Override
    public void loadParaInfoResult(List<MeasureParaTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            // Only the first matching row is used.
            showInfo(StringUtils.nullToEmpty(list.get(0).projectParaName));
        }
    }

    private void selectContractor() {
        // The contractor list is read on a background thread, filtered to the current user and
        // project.
        MeasureMgr.getInstance().getList(MeasureContractorTab.class, new CustomSubscriber<List<MeasureContractorTab>>(new SubscriberOnNextListener<List<MeasureContractorTab>>() {
            @Override
            public void onNext(List<MeasureContractorTab> list) {
                // Also bails out when the fragment is no longer attached, because the dialog needs
                // a context.
                if (ListUtils.isEmpty(list) || getContext() == null) {
                    ToastUtils.showShort("没有可选的单位~");
                    return;
                }
                String[] names = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.get(i).contractorName;
                }
                new AlertDialog.Builder(getContext()).setTitle("选择责任单位").setItems(names, (dialog, which) -> {
                    // The choice goes into recordTab only; it reaches the database on the next
                    // save.
                    recordTab.busContractorId = list.get(which).busContractorId;
                    recordTab.busContractorName = list.get(which).contractorName;
                    contractorTV.setText("责任单位：" + recordTab.busContractorName);
                }).show();
            }
        }));
    }

    /**
     * 统计测点数和超差点数，数据不对时提示并返回false
     */
    protected boolean countPoints() {
        // Only values that parse are counted, and each adds its stored flag, which reflects the
        // last checkArea run; example: three parsed values flagged 0, 1 and 1 give total 3 and
        // unqualified 2.
        int total = 0, unqualified = 0;
        for (AmAreaInfo area : areaList) {
            // An area the adapter has never bound can still have a null value list.
            if (area.measureAreaValues == null) {
                continue;
            }
            for (AmAreaValueInfo valueInfo : area.measureAreaValues) {
                if (parse(valueInfo.measureValue) != null) {
                    total++;
                    unqualified += valueInfo.valueUnqualifiedFlag;
                }
            }
        }
        recordTab.measurePointNum = total;
        recordTab.unqualifiedPointNum = unqualified;
        // This version never rejects; the totals-only subclass overrides it to validate the typed
        // counts.
        return true;
    }

    /**
     * 暂存或提交。提交时至少要有一个测量值，有超差点时须有整改人。
     */
    private void save(boolean isSubmit) {
        // countPoints must run first, because the checks below read the totals it writes.
        if (!countPoints()) {
            return;
        }
        int total = recordTab.measurePointNum;
        if (isSubmit && total == 0) {
            ToastUtils.showShort("请录入测量值~");
            return;
        }
        // A rectifyUserId of 0 means no rectifier has been picked yet.
        if (isSubmit && recordTab.unqualifiedPointNum > 0 && recordTab.rectifyUserId == 0) {
            ToastUtils.showShort("有超差测点，请选择整改人~");
            return;
        }
        // Percentage with one decimal; example: total 3 and unqualified 1 give round(2 * 1000.0 /
        // 3) = 667, which divided by 10 is 66.7. Zero points gives 0 instead of dividing by zero.
        recordTab.qualifiedRate = total == 0 ? 0 : Math.round((total - recordTab.unqualifiedPointNum) * 1000.0 / total) / 10.0;
        // Writes the possibly edited areas back into the record before it is persisted.
        recordTab.setMeasureAreas(areaList);
        recordTab.measureTime = DateUtils.getCurrentTimeMillis();
        recordTab.measureUserName = UserMgr.getInstance().getUserName();
        // 测量方：建设单位人员(0)、监理单位(4031)、其余为施工单位
        recordTab.buildMeasureFlag = userNature == 0 ? 1 : 0;
        recordTab.superviseMeasureFlag = userNature == 1 && contractorType == 4031 ? 1 : 0;
        recordTab.constructionMeasureFlag = userNature == 1 && contractorType != 4031 ? 1 : 0;
        // Submitting sets YCL and isChange 1, which MeasureMgr.uploadData selects during sync; a
        // draft gets ZC and isChange 0, which setInfo keeps during a download.
        recordTab.measureStatusCode = isSubmit ? MeasureRecordEnum.YCL.getCode() : MeasureRecordEnum.ZC.getCode();
        recordTab.isChange = isSubmit ? 1 : 0;
        getPresenter().saveTask(recordTab, isSubmit);
    }

    @Override
    public void saveTaskResult(boolean success, Boolean isSubmit) {
        if (success) {
            // isSubmit is unboxed here; the presenter always passes a boxed primitive, so it is
            // never null. The refresh event is posted only on success.
            ToastUtils.showShort(isSubmit ? "提交成功，将在同步时上传~" : "暂存成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Measure.REFRESH_MEASURE));
        } else {
            ToastUtils.showShort("保存失败~");
        }
    }

    @Override
    public void deleteRecordsResult(Boolean result, String message) {
        ToastUtils.showShort(message);
        // result is unboxed; the presenter builds it from a boolean expression.
        if (result) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Measure.REFRESH_MEASURE));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only the first selected user is taken, and only for the rectifier module code.
        if (message.code == EventBusTag.SELECT_USER && message.data instanceof SelectUserInfo) {
            SelectUserInfo userInfo = (SelectUserInfo) message.data;
            if (userInfo.moudleCode == SelectUserEnum.MEASURE_ZGR.getCode() && ListUtils.isNotEmpty(userInfo.userList)) {
                recordTab.rectifyUserId = userInfo.userList.get(0).userId;
                recordTab.rectifyUserName = userInfo.userList.get(0).userName;
                recordTab.rectifyUserDesc = userInfo.userList.get(0).userDesc;
                rectifyUserTV.setText("整改人：" + recordTab.rectifyUserName);
            }
        } else if (message.code == EventBusTag.Measure.SELECT_POINT && message.data instanceof Bundle) {
            // 户型图上标注的测点位置
            Bundle bundle = (Bundle) message.data;
            int parentsPosition = bundle.getInt(IntentCode.MEASURE.parentsId);
            int position = bundle.getInt(IntentCode.MEASURE.position);
            AmAreaValueInfo info = (AmAreaValueInfo) bundle.getSerializable(IntentCode.MEASURE.amAreaValueInfo);
            // The index checks drop events whose positions no longer match areaList; only the plan
            // coordinates are copied, and the measured value is left alone.
            if (info != null && parentsPosition < areaList.size() && areaList.get(parentsPosition).measureAreaValues != null
                    && position < areaList.get(parentsPosition).measureAreaValues.size()) {
                AmAreaValueInfo valueInfo = areaList.get(parentsPosition).measureAreaValues.get(position);
                valueInfo.houseTypeX = info.houseTypeX;
                valueInfo.houseTypeY = info.houseTypeY;
                // Rebinding the parent row recreates its point grid with the new coordinates.
                areaRV.getAdapter().notifyItemChanged(parentsPosition);
            }
        }
    }
}
