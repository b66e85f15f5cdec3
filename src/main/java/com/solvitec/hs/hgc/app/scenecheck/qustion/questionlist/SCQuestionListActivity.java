/*
 * Shows the on-site inspection question list with a progress tab bar, three filter spinners and a
 * batch drop-down, plus summary counts and a data-sync prompt. Every filter change stores its
 * value in a field and calls refreshData, which hands all five filters to the presenter's
 * loadQuestion; the presenter answers through the ISCQuestionListView callbacks. execute starts
 * the first loads, and onResume asks for an update check whose answer lands in isNeedUpdata. A
 * successful sync posts REFRESH_SC, which onReceiveEvent in this same activity turns into a reload
 * of counts, list and batches.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.NetworkUtil;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.EventUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.MaxHeightRecyclerView;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题列表
 */
public class SCQuestionListActivity extends BaseActivity<SCQuestionListPresenter> implements ISCQuestionListView {
    /**
     * Draft counter; loadShortTimeCount writes counts[0] into it, and a click opens the short-time
     * question screen.
     */
    @BindView(R.id.tv_caogao)
    TextView caoGaoTV;//0:草稿
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    /**
     * These tabs are kept as fields so loadShortTimeCount can relabel them with their counts;
     * their position order is what progressCode carries.
     */
    private TabLayout.Tab daiBanTab;//待办
    private TabLayout.Tab chulizhongTab;//处理中
    private TabLayout.Tab yiwanchengTab;//已完成
    private TabLayout.Tab allTab;//全部
    @BindView(R.id.tv_yzg)
    TextView yzgTV;//已整改(数量)
    @BindView(R.id.tv_all)
    TextView allTV;//全部
    @BindView(R.id.tv_yqwg)
    TextView yqwgTV;//已逾期未整改（数量）
    @BindView(R.id.tv_yzwt)
    TextView yzwtTV;//严重问题（数量）
    @BindView(R.id.tv_aszg)
    TextView aszgTV;//按时整改（数量）
    @BindView(R.id.tv_yctg)
    TextView yctgTV;//一次性通过率（百分比）
    @BindView(R.id.spinner_2)
    CustomListSpinner stateSpinner;
    @BindView(R.id.spinner_3)
    CustomListSpinner yanZhongSpinner;
    @BindView(R.id.spinner_4)
    CustomListSpinner outTimeSpinner;
    @BindView(R.id.ll_left)
    LinearLayout leftLL;
    @BindView(R.id.ll_right)
    LinearLayout rightLL;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLL;
    @BindView(R.id.listview)
    RefreshListView listView;
    @BindView(R.id.tv_updata)
    TextView updataTV;

    /**
     * The last update-check result; sysSCData reads its SCIsUpData, so this must have been set by
     * isNeedUpdata before a sync starts.
     */
    private OutLineIsUpdataBean isNeedUploadOrUpdata;

    /**
     * 是否自动更新
     */
    private boolean isAutoUpdata;

    /**
     * Holds the selected tab position, 0 to 3. batechId starts at 0, the id of the 全部批次 row;
     * isYanZhong and isOutTime stay -1 until a spinner selection replaces them.
     */
    private int progressCode =0;
    //默认全部批次
    private int batechId ;
    //测评状态
    private int stateId=0;
    //是否严重
    private int isYanZhong = -1;
    //是否超时
    private int isOutTime = -1;

    @BindView(R.id.tvBatch)
    TextView tvBatch;
    @BindView(R.id.ivBatch)
    ImageView ivBatch;
    @BindView(R.id.llBatch)
    LinearLayout llBatch;
    @BindView(R.id.view_yinying)
    View yinYingView;

    //批次模糊搜索
    private String keyword;
    /**
     * Date bounds for the batch popup in epoch milliseconds, where 0 means no bound; endTime holds
     * the start of the day after the chosen end date.
     */
    private long startTime;
    private long endTime;
    //批次下拉弹窗是否展开
    private boolean isShow;
    /**
     * Built on the first showBatchListPop call and reused afterwards, so search text, dates and
     * selection survive between openings.
     */
    private PopupWindow batchPop;
    /**
     * Refilled by loadParaResult, with the 全部批次 row (id 0, time 0) always at index 0, which
     * matches the default selectPoi of 0.
     */
    private List<BatchSpinnerInfo> batchList=new ArrayList<>();
    //下拉默认选中记录
    private int selectPoi=0;

    /**
     * Both back areas finish the screen; the other views open related screens, start a sync or
     * toggle the batch popup.
     */
    @OnClick({R.id.tv_caogao, R.id.tv_updata, R.id.tv_add,R.id.llBatch,R.id.tv_batech,R.id.ll_back1,R.id.ll_back2,R.id.tv_add_batech})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back1:
            case R.id.ll_back2:
                finish();
                break;
            case R.id.tv_caogao:
                SceneCheckJumpUtils.jumpToSCQustionShortTimeActivity(this);
                break;
            case R.id.tv_updata:
                // Uses the SCIsUpData saved by the latest isNeedUpdata callback.
                sysSCData();
                break;
            case R.id.tv_add://添加质量问题
                SceneCheckJumpUtils.jumpToSCAddQuestioActivity(this);
                break;
            case R.id.tv_batech:
                SceneCheckJumpUtils.jumpToSCBatechListActivity(this,false);
                break;
            case R.id.llBatch:
                showBatchListPop();
                break;
            case R.id.tv_add_batech:
                SceneCheckJumpUtils.jumpToSCAddBatechActivity(this);
                break;
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        // No intent extras are read; returning true lets the screen continue.
        return true;
    }

    @Override
    protected SCQuestionListPresenter createPresenter() {
        return new SCQuestionListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_question_list;
    }

    @Override
    protected void initView() {
        // Tabs are added in this order, so position 0 is 我的待办 and position 3 is 全部, and that
        // position is sent as progressCode.
        daiBanTab = tabLayout.newTab().setText("我的待办");
        chulizhongTab = tabLayout.newTab().setText("处理中");
        yiwanchengTab = tabLayout.newTab().setText("已完成");
        allTab = tabLayout.newTab().setText("全部");
        tabLayout.addTab(daiBanTab);
        tabLayout.addTab(chulizhongTab);
        tabLayout.addTab(yiwanchengTab);
        tabLayout.addTab(allTab);
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab during addTab does not start a load; execute makes the first load instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                progressCode=tabLayout.getSelectedTabPosition();
                refreshData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        translateAnimation();

        // Starts with no data; loadQuestionResult fills it later through listView.setList.
        SCQuestionAdapter adapter = new SCQuestionAdapter(this, null);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SCQuestionTab>() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the tab counts as well as the first page; load-more
                // passes false so the presenter fetches the next page.
                getPresenter().loadCount();//重新拿到数据
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int poi, SCQuestionTab item) {
                // Opens the detail screen using the tapped row's questionOrderId.
                SceneCheckJumpUtils.jumpToSCQuestionDetailActivity(SCQuestionListActivity.this, item.questionOrderId);
            }
        });

        stateSpinner.setOnItemSelectedListener(yinYingView,new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View spinnerView, View itemView, int position, SpinnerInfo spinnerInfo) {
                // Spinner ids are strings and are parsed as ints; a non-numeric id would throw
                // NumberFormatException. Each selection reloads from the first page.
                stateId = Integer.parseInt(spinnerInfo.id);
                refreshData(true);
            }
        });
        yanZhongSpinner.setOnItemSelectedListener(yinYingView,new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View spinnerView, View itemView, int position, SpinnerInfo spinnerInfo) {
                isYanZhong=Integer.parseInt(spinnerInfo.id);
                refreshData(true);
            }
        });
        outTimeSpinner.setOnItemSelectedListener(yinYingView,new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View spinnerView, View itemView, int position, SpinnerInfo spinnerInfo) {
                isOutTime=Integer.parseInt(spinnerInfo.id);
                refreshData(true);
            }
        });

        // getDimension returns pixels, so each spinner receives a pixel size.
        stateSpinner.setTextSize(getResources().getDimension(R.dimen.px13));
        stateSpinner.setTextBold();
        yanZhongSpinner.setTextSize(getResources().getDimension(R.dimen.px13));
        yanZhongSpinner.setTextBold();
        outTimeSpinner.setTextSize(getResources().getDimension(R.dimen.px13));
        outTimeSpinner.setTextBold();
        tvBatch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    /**
     * 按当前筛选条件刷新问题列表
     * @param isRefresh true 重新加载，false 加载更多
     */
    private void refreshData(boolean isRefresh) {
        //进度,批次,状态,是否严重,是否超时
        getPresenter().loadQuestion(this,isRefresh,progressCode,batechId,stateId,isYanZhong,isOutTime);
    }

    /**
     * 动画
     */
    private TranslateAnimation translateAniShow,translateAniHide;
    /**
     * The show animation starts one full own-width to the left and the hide animation one full
     * width to the right, and both slide to their place over 1000 ms.
     */
    private void translateAnimation() {
        //从左侧滑入
        translateAniShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,

                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,

                0, Animation.RELATIVE_TO_SELF, 0f);

        translateAniShow.setRepeatMode(Animation.REVERSE);

        translateAniShow.setDuration(1000);

        //从右侧滑入
        translateAniHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,

                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,

                0, Animation.RELATIVE_TO_SELF, 0f);

        translateAniHide.setRepeatMode(Animation.REVERSE);

        translateAniHide.setDuration(1000);

        // setAnimation only attaches the animations; they run when the panels are drawn after
        // execute makes them visible.
        rightLL.setAnimation(translateAniHide);//右侧滑入
        leftLL.setAnimation(translateAniShow);//左侧滑入
    }

    @Override
    protected void execute() {
        // Making the panels visible here is what lets the sliding animations attached earlier
        // play.
        leftLL.setVisibility(View.VISIBLE);
        rightLL.setVisibility(View.VISIBLE);
        // Spinner data is attached before the first refreshData so the filters show their options
        // when the first results arrive.
        stateSpinner.attachDataSource(getPresenter().getStateList());
        yanZhongSpinner.attachDataSource(getPresenter().getYanZhongList());
        outTimeSpinner.attachDataSource(getPresenter().getOutTimeList());
        getPresenter().requestTabInfo(this);
        // Evaluated once per execute; isNeedUpdata later combines this with the auto-trigger flag
        // to decide whether to sync without asking.
        isAutoUpdata = NetworkUtil.getNetWorkStates(this) == 1;
        refreshData(true);
        // loadPara leads to loadParaResult filling the batch list, and loadCount refreshes the tab
        // counts.
        getPresenter().loadPara();
        getPresenter().loadCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update prompt also reflects changes made on other screens.
        getPresenter().requestCheckUpdata( true);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void downSuccess(boolean isSuccess, int code, String msg) {
        // Closes the dialog opened by sysSCData, whatever the outcome.
        dismissProgressDialog();
        if (isSuccess) {
            EventUtils.setEvent(this, "现场检查:更新");
            // This activity receives REFRESH_SC itself in onReceiveEvent, so a successful sync
            // reloads this screen.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
        } else {
            // Codes 3004 and 3006 clear the activity stack, mark the user logged out and open
            // LoginActivity; any other failure shows the returned message.
            if (code == 3004 || code == 3006) {
                EventUtils.setError(this, "现场检查:更新", "token失效");
                //token失效 提示用户
                ActivityStackManager.getActivityStackManager().popAllActivity();
                UserMgr.getInstance().setIsLogin(false);
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showShort("登陆失效，请重新登陆~");//重新登陆
            } else {
                EventUtils.setError(this, "现场检查:更新", msg);
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public void loadParaResult(List<SCBatechTab> list) {
        // The list is rebuilt on every call, with the 全部批次 row added first so it stays at position
        // 0.
        batchList.clear();
        batchList.add(new BatchSpinnerInfo("全部批次",0,0));
        if (ListUtils.isNotEmpty(list)){
            // For example, server batches A(5), B(7), A(5) give [全部(0), A5, B7, A5], and the pass
            // below reduces this to [全部, A5, B7].
            for (int i=0;i<list.size();i++){
                //这里数据增加了
                batchList.add(new BatchSpinnerInfo(list.get(i).batchName,list.get(i).ckSceneInspectBatchId,list.get(i).batchCreateTime));
            }
        }
        // Each call of loadParaResult rebuilds batchList from scratch. This pass keeps the first
        // entry for each ckSceneInspectBatchId and drops later ones, which would also remove any
        // other row whose id is 0 like the first 全部批次 row.
        for (int j=0;j<batchList.size();j++){
            // k walks down from the end, so a removal never shifts an index that has not been
            // checked yet.
            for (int k=batchList.size()-1;k>j;k--){
                if (batchList.get(j).ckSceneInspectBatchId==batchList.get(k).ckSceneInspectBatchId){
                    batchList.remove(k);
                }
            }
        }

    }

    @Override
    public void requestTabInfoResult(SCQuestionInfomationEntity entity) {
        // Each count goes through StringUtils.nullToBar before it is shown.
        yzgTV.setText(StringUtils.nullToBar(entity.remadedQuestionQty));
        allTV.setText(StringUtils.nullToBar(entity.allQuestionQty));
        yqwgTV.setText(StringUtils.nullToBar(entity.overdueAndNotRemadeQty));
        yzwtTV.setText(StringUtils.nullToBar(entity.seriousQuestionQty));
        aszgTV.setText(StringUtils.nullToBar(entity.remadeOnTimeQty));
        yctgTV.setText(StringUtils.nullToBar(entity.oneTimePassRate));
    }

    @Override
    public void loadQuestionResult(boolean isRefresh, List<SCQuestionTab> list) {
        // isRefresh is the flag the matching refreshData call passed to loadQuestion.
        listView.setList(isRefresh, list);
    }

    /**
     * 是否需要更新回调
     * @param isAutoTrigger 是否自动更新触发
     * @param isUpdataOrUpData 更新的类型
     */
    @Override
    public void isNeedUpdata(boolean isAutoTrigger, OutLineIsUpdataBean isUpdataOrUpData) {
        this.isNeedUploadOrUpdata=isUpdataOrUpData;
        // With 0 the prompt is hidden. Otherwise a sync starts at once when the auto condition
        // holds; if not, 3 shows the upload prompt and 2 the update prompt, and any other value
        // leaves the prompt unchanged.
        if (isUpdataOrUpData.SCIsUpData==0){//没有更新
            updataTV.setVisibility(View.GONE);
        }else{//有需要更新的东西
            // && binds tighter than ||, so the user's wifi-auto setting alone forces a sync. For
            // example, auto trigger true, isAutoUpdata false, setting off and SCIsUpData 3 lead to
            // the upload prompt.
            if (isAutoTrigger&&isAutoUpdata||UserMgr.getInstance().getIsWifiAuto()) {//wifi
                //更新数据项
                sysSCData();
            }else if (isUpdataOrUpData.SCIsUpData==3){//本地数据待上传
                updataTV.setVisibility(View.VISIBLE);
                updataTV.setText("您有新的本地数据更新，点击上传");
            }else if (isUpdataOrUpData.SCIsUpData==2){//同步更新
                updataTV.setVisibility(View.VISIBLE);
                updataTV.setText("有新的数据需要更新，点击更新");
            }
        }

    }

    /**
     * 更新数据
     */
    private void sysSCData() {
        // The dialog stays open until downSuccess dismisses it.
        showProgressDialog();
        // The presenter receives the update type so it can choose between uploading local data and
        // pulling updates.
        getPresenter().sysData(isNeedUploadOrUpdata.SCIsUpData);
    }

    @Override
    public void loadShortTimeCount(int[] counts) {
        // counts needs at least five entries: index 0 is the draft count and indexes 1 to 4 follow
        // the tab order.
        caoGaoTV.setText("草稿("+ counts[0] +")");
        daiBanTab.setText("我的待办("+ counts[1] +")");
        chulizhongTab.setText("处理中("+ counts[2] +")");
        yiwanchengTab.setText("已完成("+ counts[3] +")");
        allTab.setText("全部("+ counts[4] +")");
    }

    private void showBatchListPop(){
        // Only the first call inflates the layout and wires the listeners; later calls just show
        // the same popup again.
        if (batchPop == null) {
            View layout = LayoutInflater.from(this).inflate(R.layout.pop_sc_batch_spinner, null, false);

            EditText etSearch = layout.findViewById(R.id.search);
            TextView tvStartTime=layout.findViewById(R.id.tvStartTime);
            TextView tvEndTime=layout.findViewById(R.id.tvEndTime);
            ImageView ivClearStartTime=layout.findViewById(R.id.ivStartClear);
            ImageView ivClearEndTime=layout.findViewById(R.id.ivEndClear);
            MaxHeightRecyclerView recyclerContent = layout.findViewById(R.id.maxContent);

            View emptyLayout = layout.findViewById(R.id.emptyLayout);

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerContent.setLayoutManager(manager);
            // The adapter starts with the full batchList and marks selectPoi as selected.
            PopSpinnerAdapter adapter=new PopSpinnerAdapter(this,batchList);
            adapter.setSelectPoi(selectPoi);
            adapter.setAdapterType(true);
            recyclerContent.setAdapter(adapter);

            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<BatchSpinnerInfo>() {
                @Override
                public void onItemClickListner(View item, int position, BatchSpinnerInfo bean) {
                    // position is an index into the list shown at that moment, which may be
                    // filtered, while batechId comes from the bean, so the filter id is correct
                    // even after filtering.
                    selectPoi=position;
                    adapter.setSelectPoi(selectPoi);
                    batechId=bean.ckSceneInspectBatchId;
                    tvBatch.setText(bean.batchName);
                    // Dismissing runs onDismiss, which resets the arrow and the shade, before the
                    // list reloads with the new batch.
                    batchPop.dismiss();
                    refreshData(true);
                }
            });
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke filters again using the current date bounds; searchBatch
                    // builds a new list on each of its three calls.
                    keyword=s.toString();
                    adapter.resetData(searchBatch(keyword,startTime,endTime));
                    recyclerContent.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ? View.VISIBLE:View.GONE);
                    emptyLayout.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ?View.GONE :View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            //时间选择器
            OnTimeSelectListener listener= new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    switch (v.getId()){
                        case R.id.tvStartTime:
                            tvStartTime.setText(DateUtils.format(date,"yyyy-MM-dd"));
                            // startTime is parsed back from the formatted day, giving that day's
                            // midnight. A start later than the end clears the end bound.
                            startTime=DateUtils.stringTimeToLong(tvStartTime.getText().toString(),"yyyy-MM-dd");
                            if (startTime>endTime){
                                endTime=0;
                                tvEndTime.setText("");
                            }
                            break;
                        case R.id.tvEndTime:
                            tvEndTime.setText(DateUtils.format(date,"yyyy-MM-dd"));
                            // Adding 86,400,000 ms moves the bound to the next midnight, so
                            // searchBatch's createTime < endTime test keeps every batch created
                            // during the chosen end day.
                            endTime=DateUtils.stringTimeToLong(tvEndTime.getText().toString(),"yyyy-MM-dd")+24*60*60*1000;
                            // An end earlier than the start clears the start bound, so the two
                            // bounds never cross.
                            if (startTime>endTime){
                                startTime=0;
                                tvStartTime.setText("");
                            }
                            break;
                    }
                    adapter.resetData(searchBatch(keyword,startTime,endTime));
                    recyclerContent.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ? View.VISIBLE:View.GONE);
                    emptyLayout.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ?View.GONE :View.VISIBLE);

                }
            };
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(this,listener )
                    .setBackgroundId(getResources().getColor(R.color.transparent1))//设置外部遮罩颜色
                    .isDialog(true)
                    .setOutSideCancelable(false)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();

            tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The TextView given to show comes back as v in onTimeSelect, and that is how
                    // the switch tells start from end.
                    pvTime.show(tvStartTime);
                }
            });
            tvEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pvTime.show(tvEndTime);
                }
            });
            // Setting the bound to 0 removes it from searchBatch's date filter.
            ivClearStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTime=0;
                    tvStartTime.setText("");
                    adapter.resetData(searchBatch(keyword,startTime,endTime));
                    recyclerContent.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ? View.VISIBLE:View.GONE);
                    emptyLayout.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ?View.GONE :View.VISIBLE);

                }
            });

            ivClearEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endTime=0;
                    tvEndTime.setText("");
                    adapter.resetData(searchBatch(keyword,startTime,endTime));
                    recyclerContent.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ? View.VISIBLE:View.GONE);
                    emptyLayout.setVisibility(ListUtils.isNotEmpty(searchBatch(keyword,startTime,endTime)) ?View.GONE :View.VISIBLE);

                }
            });

            // Full width, anchored below the batch title. Being focusable lets the search box take
            // input, and together with the transparent background drawable a touch outside closes
            // the popup.
            batchPop = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            batchPop.setFocusable(true);
            batchPop.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
            batchPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resetting isShow here means the toggle in showBatchListPop sets it to true
                    // again on the next opening.
                    isShow=false;
                    ivBatch.setImageResource(R.mipmap.arror_down);
                    yinYingView.setVisibility(View.GONE);
                }
            });
        }
        isShow=!isShow;
        ivBatch.setImageResource(isShow?R.mipmap.arror_up:R.mipmap.arror_down);
        // The shade view stays visible while the popup is open and is hidden again by onDismiss.
        batchPop.showAsDropDown(tvBatch);
        yinYingView.setVisibility(View.VISIBLE);
    }

    /**
     * Filters batchList by substring match on the name, then by creation time with both bounds
     * exclusive (start < time < end), puts 全部批次 back at the front only when no filter is active,
     * and removes repeated ids.
     */
    private List<BatchSpinnerInfo> searchBatch(String keyword, long startTime, long endTime) {
        List<BatchSpinnerInfo> tempList=new ArrayList<>();
        tempList.clear();
        // The 全部批次 row in batchList is tested like any other row, so a keyword such as 批次 keeps
        // it.
        if (StringUtils.isNotEmpty(keyword)){
            for (int i=0;i<batchList.size();i++){
                if (batchList.get(i).batchName.contains(keyword)){
                    tempList.add(batchList.get(i));
                }
            }
        }else {
            tempList.addAll(batchList);
        }

        // The 全部批次 row has time 0, so any positive start bound removes it, while an end bound
        // alone keeps it. A batch created exactly at startTime is dropped because the test uses
        // <=.
        if (startTime!=0||endTime!=0){//说明有日期筛选
            // The loop walks backwards so that removals do not skip the next element.
            for (int i=tempList.size()-1;i>=0;i--){
                if (startTime>0&&endTime>0){//都选
                    if (tempList.get(i).batchCreateTime<=startTime ||tempList.get(i).batchCreateTime>=endTime){
                        tempList.remove(tempList.get(i));
                    }
                }else if (startTime>0){//选开始
                    if (tempList.get(i).batchCreateTime<=startTime){
                        tempList.remove(tempList.get(i));
                    }
                }else if (endTime>0){
                    if (tempList.get(i).batchCreateTime>=endTime){
                        tempList.remove(tempList.get(i));
                    }
                }
            }
        }
        // batchList already starts with a 全部批次 row, so with no filter the list briefly holds two
        // id-0 rows, and the de-duplication below removes the later one, leaving exactly one at
        // index 0.
        if (StringUtils.isEmpty(keyword)&&startTime==0 &&endTime==0){
            tempList.add(0,new BatchSpinnerInfo("全部批次",0,0));

        }

        //去重处理
        for (int i=0;i<tempList.size();i++){
            // Keeps the first row for each ckSceneInspectBatchId and removes later ones from the
            // end backwards.
            for (int j=tempList.size()-1;j>i;j--){
                if (tempList.get(i).ckSceneInspectBatchId== tempList.get(j).ckSceneInspectBatchId){
                  tempList.remove(j);
                }
            }
        }
        return tempList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Delivered on the main thread so the handlers can update views. REFRESH_SC reloads
        // counts, list, batches and tab counts, and SC_REFRESH_SHORT_TIME_QUESTION only refreshes
        // the tab counts.
        if (msg.code == EventBusTag.REFRESH_SC) {//现场检查更新
            getPresenter().requestTabInfo(this);
            refreshData(true);
            getPresenter().loadPara();
            getPresenter().loadCount();
        }else if (msg.code== EventBusTag.SC_REFRESH_SHORT_TIME_QUESTION){
            getPresenter().loadCount();//刷新各tab数量
        }
    }
}
