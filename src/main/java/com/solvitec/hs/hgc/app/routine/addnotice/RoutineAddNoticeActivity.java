/*
 * Screen for filling in a supervision notice, pre-filled from an existing one when an id is passed
 * in the intent. With an id, execute asks the presenter to load that notice and requestDataResult
 * fills the form from the reply. Tapping the approver label opens user selection; the picks come
 * back as an EventBus event and replace the approver list. The two action labels validate the form
 * and pass the filled RoutineAddNoticeParam plus the grid's photos to the presenter. The param
 * object is shared state: initView creates it, requestDataResult and onReceiveEvent reset its
 * approver ids, and checkData completes it before each submit.
 */
package com.solvitec.hs.hgc.app.routine.addnotice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.routine.noticeDetail.NoticeDetailEntity;
import com.solvitec.hs.hgc.app.routine.supervisionnotice.NoticeListEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoutineAddNoticeActivity extends BaseActivity<RoutineAddNoticePresenter> implements IRoutineAddNoticeView {

    @BindView(R.id.etAddNoticeNo)
    EditText etAddNoticeNo;
    @BindView(R.id.etAddNoticeBm)
    EditText etAddNoticeBm;
    @BindView(R.id.etvQuestion)
    CountEditView etvQuestion;
    @BindView(R.id.etvContent)
    CountEditView etvContent;
    @BindView(R.id.tvAddNoticePeople)
    TextView tvAddNoticePeople;
    @BindView(R.id.tvAddNoticeStorage)
    TextView tvAddNoticeStorage;
    @BindView(R.id.tvAddNoticeApply)
    TextView tvAddNoticeApply;
    @BindView(R.id.attachDcv)
    DetailCardView attachDcv;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;

    /**
     * Request body created once in initView and reused for every submit, so approver ids and other
     * fields carry over between a storage tap and an apply tap.
     */
    private RoutineAddNoticeParam param;
    /**
     * Attachments restored from a loaded notice; null until requestDataResult finds at least one,
     * after which checkData copies their paths into param on every submit.
     */
    private FileGroupBean groupBean;

    private int type; //0为入库 1为提交审核
    private NoticeDetailEntity.BaseBean baseBean;
    /**
     * Users picked on the selection screen; their ids reach param.approveIds only when checkData
     * runs.
     */
    List<EGUserTab> userTable = new ArrayList<>();


    private NoticeListEntity.ListBean listBean;

    /**
     * Id of a notice to load; when empty nothing is loaded and the form starts blank.
     */
    private String spNoticeOrderId;

    @Override
    protected RoutineAddNoticePresenter createPresenter() {
        return new RoutineAddNoticePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra leaves the id null, which execute treats as a new, blank notice.
        spNoticeOrderId = intent.getStringExtra("spnoticeorderid");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_notice_activity;
    }

    @Override
    protected void initView() {
        setTitleString("新增监理通知单");
        param = new RoutineAddNoticeParam();
        // The project id is read from UserMgr once, when the view is set up, and is sent with
        // every submit.
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        // Every submit carries this id; it stays null when none was passed in.
        param.spNoticeOrderId = spNoticeOrderId;
    }

    @Override
    protected void execute() {
        // Only an existing notice triggers the load, so a new one makes no network call here.
        if (StringUtils.isNotEmpty(spNoticeOrderId)) {
            getPresenter().requestData(this, spNoticeOrderId);
        }
    }

    @OnClick({R.id.tvAddNoticePeople, R.id.tvAddNoticeStorage, R.id.tvAddNoticeApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddNoticePeople:
                // The picks are received in onReceiveEvent as a SELECT_USER event tagged with
                // ADD_REPORT, not through onActivityResult.
                MainJumpUtils.jumpToSelectUserActivity(RoutineAddNoticeActivity.this, false, SelectUserEnum.ADD_REPORT);
                break;
            case R.id.tvAddNoticeStorage:
                //入库  审核传0
                type = 0;
                checkData(0);
                break;
            case R.id.tvAddNoticeApply:
                //提交审核  审核传1
                type = 1;
                checkData(1);
                break;
            default:
                break;
        }
    }

    /**
     * Validation runs only for type 1 (apply); type 0 (storage) sends whatever the form holds,
     * even if every field is blank. For type 1 the checks stop at the first empty value, in the
     * order number, department, content, reason, approver, and show a toast instead of submitting.
     */
    private void checkData(int type) {
        // All five values are read even for storage, where blank fields are sent as empty strings.
        String noticeNo = etAddNoticeNo.getText().toString();
        String noteDepartment = etAddNoticeBm.getText().toString();
        String noticeContent = etvContent.getText().toString();
        String noticeReason = etvQuestion.getText().toString();
        // The approver check reads the label text, not the id list, so a label filled from a
        // loaded notice passes even when userTable is empty.
        String approveIds = tvAddNoticePeople.getText().toString();
        if (type == 1) {
            if (StringUtils.isEmpty(noticeNo)) {
                ToastUtils.showShort("通知单编号不能为空");
                return;
            }
            if (StringUtils.isEmpty(noteDepartment)) {
                ToastUtils.showShort("施工项目经理部不能为空");
                return;
            }
            if (StringUtils.isEmpty(noticeContent)) {
                ToastUtils.showShort("内容不能为空");
                return;
            }
            if (StringUtils.isEmpty(noticeReason)) {
                ToastUtils.showShort("事由不能为空");
                return;
            }
            if (StringUtils.isEmpty(approveIds)) {
                ToastUtils.showShort("审核人不能为空");
                return;
            }
        }
        // Adds the picked ids that param does not hold yet (it may hold ids restored by
        // requestDataResult).
        for (int i = 0; i < userTable.size(); i++) {
            // Example: after picking ids 3 and 4, tapping apply twice leaves [3, 4], not [3, 4, 3,
            // 4], because of this contains check.
            if (!param.approveIds.contains(userTable.get(i).userId)) {
                param.approveIds.add(userTable.get(i).userId);
            }
        }
        param.noticeNo = noticeNo;
        param.noteDepartment = noteDepartment;
        param.noticeReason = noticeReason;
        param.noticeContent = noticeContent;
        // Clearing first keeps repeated submits from piling up the same paths, since the presenter
        // appends uploaded photo paths to this same list.
        param.attachments.clear();
        if (groupBean != null) {
            for (int i = 0; i < groupBean.attachList.size(); i++) {
                param.attachments.add(groupBean.attachList.get(i).fileHttpPath);
            }
        }
        // Photos go separately; only paths of photos that upload successfully end up in param.
        getPresenter().submitData(this, type, param, pgvPic.getPicList());
    }

    /**
     * Fills the form from a loaded notice; a null entity changes nothing. Text fields are set only
     * for non-empty values. The loaded approver ids replace those in param and the label shows
     * their names, while userTable is left as it is. Any attachments are wrapped in groupBean and
     * shown in attachDcv; with none the card is hidden.
     */
    @Override
    public void requestDataResult(NoticeDetailEntity entity) {
        if (entity != null) {
            baseBean = entity.base;
            if (StringUtils.isNotEmpty(baseBean.noticeNo)) {
                etAddNoticeNo.setText(baseBean.noticeNo);
            }
            if (StringUtils.isNotEmpty(baseBean.noteDepartment)) {
                etAddNoticeBm.setText(baseBean.noteDepartment);
            }
            if (StringUtils.isNotEmpty(baseBean.noticeReason)) {
                etvQuestion.setContentText(baseBean.noticeReason);
            }
            if (StringUtils.isNotEmpty(baseBean.noticeContent)) {
                etvContent.setContentText(baseBean.noticeContent);
            }
            List<Integer> approveIds = baseBean.approveIds;
            // Clearing before copying makes the loaded ids the whole approver set rather than an
            // addition to earlier ones.
            param.approveIds.clear();
            for (int i = 0; i < approveIds.size(); i++) {
                param.approveIds.add(approveIds.get(i));
            }
            List<NoticeDetailEntity.BaseBean.ApproveInfoBean> approveInfo = baseBean.approveInfo;
            tvAddNoticePeople.setText(getName(approveInfo));
            if (ListUtils.isEmpty(baseBean.attachments)) {
                attachDcv.setVisibility(View.GONE);
            } else {
                attachDcv.setVisibility(View.VISIBLE);
                groupBean = new FileGroupBean();
                groupBean.attachGroupName = "相关附件";
                DetailCardBean detailCardBean = new DetailCardBean();
                for (int i = 0; i < baseBean.attachments.size(); i++) {
                    groupBean.attachList.add(baseBean.attachments.get(i));
                }
                detailCardBean.dataList.add(new DetailCardItemBean(groupBean, true));
                attachDcv.setData(detailCardBean);
            }
        }
    }

    @Override
    public void submitResult() {
        ToastUtils.showShort("提交成功");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.ROUTINE_APPLY, true));
        finish();
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Handles only SELECT_USER events from the ADD_REPORT module; other codes and other modules'
     * picks are ignored. It runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.SELECT_USER:
                // The payload is cast without a type check, so every SELECT_USER event must carry
                // a SelectUserInfo.
                SelectUserInfo info = (SelectUserInfo) message.data;
                if (info != null) {
                    List<EGUserTab> list = info.userList;
                    if (info.moudleCode == SelectUserEnum.ADD_REPORT.getCode()) {
                        tvAddNoticePeople.setText(SelectUserInfo.getName(list));
                        // Replaces earlier picks and restored ids, so the label matches what is sent.
                        userTable.clear();
                        param.approveIds.clear();
                        userTable.addAll(list);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Joins approvers as name(post), separated by '、', with no separator after the last one.
     * Example: two approvers A/Engineer and B/Chief give "A(Engineer)、B(Chief)". A null or empty
     * list gives an empty string.
     */
    public static String getName(List<NoticeDetailEntity.BaseBean.ApproveInfoBean> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if ((list.size() - 1) == i) {
                    stringBuilder.append(list.get(i).userName + "(" + list.get(i).userPost + ")");
                } else {
                    stringBuilder.append(list.get(i).userName + "(" + list.get(i).userPost + ")");
                    stringBuilder.append("、");
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only photo-finish or doodle results that ended with RESULT_OK reach the grid; cancelled
        // results are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }

}
