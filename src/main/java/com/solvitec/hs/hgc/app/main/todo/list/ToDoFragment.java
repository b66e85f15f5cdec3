/*
 * Shows the to-do summary for the user's current project in four sections, each a two-column grid
 * of items that open a detail screen when tapped. requestData asks the presenter for data only
 * when a project is selected. The answer comes back through requestResult, which picks sections by
 * each entry's code, rebuilds the tabs and fills the banner pages with unread and overtime counts.
 * Tabs scroll the page to their section, and pull-to-refresh and several EventBus events all lead
 * back to requestData. The have* flags are written by requestResult and read again whenever the
 * banner binds a page.
 */
package com.solvitec.hs.hgc.app.main.todo.list;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.StatusBarUtil;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.stx.xhb.xbanner.XBanner;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.app.main.todo.TodoJumpUtils;
import com.solvitec.hs.hgc.app.main.todo.adapter.TodoItemAdapter;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办页面
 */
public class ToDoFragment extends BaseFragment<ToDoPresenter> implements IToDoView {

    /**
     * The annotated views are injected by ButterKnife in onCreateView and released through
     * unbinder in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshView;
    Unbinder unbinder;
    @BindView(R.id.rv_title)
    RelativeLayout titleRV;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.ctv_tab)
    CustomTabView ctvTab;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_listProject)
    LinearLayout llListProject;
    @BindView(R.id.rev_projectDetail)
    RecyclerEmptyView revProjectDetail;
    @BindView(R.id.rl_projectEmpty)
    RelativeLayout rlProjectEmpty;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.ll_listMaterial)
    LinearLayout llListMaterial;
    @BindView(R.id.rev_materialDetail)
    RecyclerEmptyView revMaterialDetail;
    @BindView(R.id.ll_listLabour)
    LinearLayout llListLabour;
    @BindView(R.id.rev_labourDetail)
    RecyclerEmptyView revLabourDetail;
    @BindView(R.id.ll_listSupervisor)
    LinearLayout llListSupervisor;
    @BindView(R.id.rev_supervisorDetail)
    RecyclerEmptyView revSupervisorDetail;
    @BindView(R.id.rl_materialEmpty)
    RelativeLayout rlMaterialEmpty;
    @BindView(R.id.rl_labourEmpty)
    RelativeLayout rlLabourEmpty;
    @BindView(R.id.rl_supervisorEmpty)
    RelativeLayout rlSupervisorEmpty;
    @BindView(R.id.todo_content_ll)
    LinearLayout todoContentLl;
    @BindView(R.id.todo_empty_ll)
    LinearLayout todoEmptyLl;
    @BindView(R.id.tv_messageIcon)
    TextView tvMessageIcon;

    private List<TodoEntity> tmpList = new ArrayList<>();
    /**
     * Tab values: requestResult tags each tab with one of these, and the tab click listener maps
     * the value back to its section.
     */
    private static String PROJECT = "0";
    private static String MATERIAL = "1";
    private static String LABOUR = "2";
    private static String SUPERVISOR = "3";
    /**
     * Which sections the last non-null result contained; set in requestResult and read later, each
     * time a banner page is bound, to show or hide that section's label.
     */
    private boolean haveProject;
    private boolean haveMaterial;
    private boolean haveLabour;
    private boolean haveSupervisor;

    @Override
    public ToDoPresenter createPresenter() {
        return new ToDoPresenter();
    }

    /**
     * Sets up the title, tab scrolling, pull-to-refresh and the four section grids; the grids
     * start with no data and are filled later by requestResult through setList.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // On KitKat and later the title bar is padded down by the status bar height so its content
        // sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleRV.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        // Each tab carries one of the four section values; a value matching none of them does
        // nothing.
        ctvTab.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View view, int position, KeyValue data) {
                if (StringUtils.equalsStr(data.value, PROJECT)) {
                    scrollToView(llListProject);
                } else if (StringUtils.equalsStr(data.value, MATERIAL)) {
                    scrollToView(llListMaterial);
                } else if (StringUtils.equalsStr(data.value, LABOUR)) {
                    scrollToView(llListLabour);
                } else if (StringUtils.equalsStr(data.value, SUPERVISOR)) {
                    scrollToView(llListSupervisor);
                }
            }
        });
        // Only pull-down refresh is used, which is why the load-more callback below stays empty.
        refreshView.setLoadMore(false);
        refreshView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is stopped at once, before any new data arrives; requestData then
                // starts the reload.
                refreshView.finishRefresh();
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });

        // Every section lays out its items in a vertical grid of two columns.
        revProjectDetail.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        revMaterialDetail.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        revLabourDetail.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        revSupervisorDetail.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));

        // Adapters start without data; requestResult later hands each RecyclerEmptyView its
        // section's children.
        TodoItemAdapter projectAdapter = new TodoItemAdapter(getActivity(), null);
        TodoItemAdapter materialAdapter = new TodoItemAdapter(getActivity(), null);
        TodoItemAdapter labourAdapter = new TodoItemAdapter(getActivity(), null);
        TodoItemAdapter supervisorAdapter = new TodoItemAdapter(getActivity(), null);

        revProjectDetail.setAdapter(projectAdapter);
        revMaterialDetail.setAdapter(materialAdapter);
        revLabourDetail.setAdapter(labourAdapter);
        revSupervisorDetail.setAdapter(supervisorAdapter);

        // All four sections open the same detail screen, keyed by the tapped child's code and
        // name.
        projectAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<TodoEntity.ChildrenBean>() {
            @Override
            public void onItemClickListner(View view, int position, TodoEntity.ChildrenBean data) {
                TodoJumpUtils.jumpToTodoDetailActivity(getContext(), data.code, data.name);
            }
        });

        materialAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<TodoEntity.ChildrenBean>() {
            @Override
            public void onItemClickListner(View view, int position, TodoEntity.ChildrenBean data) {
                TodoJumpUtils.jumpToTodoDetailActivity(getContext(), data.code, data.name);
            }
        });

        labourAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<TodoEntity.ChildrenBean>() {
            @Override
            public void onItemClickListner(View view, int position, TodoEntity.ChildrenBean data) {
                TodoJumpUtils.jumpToTodoDetailActivity(getContext(), data.code, data.name);
            }
        });

        supervisorAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<TodoEntity.ChildrenBean>() {
            @Override
            public void onItemClickListner(View view, int position, TodoEntity.ChildrenBean data) {
                TodoJumpUtils.jumpToTodoDetailActivity(getContext(), data.code, data.name);
            }
        });

    }

    /**
     * Scrolls the page toward a section: to the section's top when isVisible passes, otherwise to
     * its bottom edge. The scroll is posted so it runs after the scroll view handles pending
     * layout, since getTop and getBottom read positions that a just-changed visibility may not
     * have applied yet.
     */
    private void scrollToView(final LinearLayout layout) {
        if (isVisible(new Rect(), layout)) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, layout.getTop());
                }
            });
        } else {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, layout.getBottom());
                }
            });
        }
    }

    /**
     * True when the rect's top is not negative and its bottom is no greater than the view's
     * height; scrollToView passes a new Rect that it does not fill in.
     */
    public boolean isVisible(Rect scrollBounds, View view) {
        return scrollBounds.top >= 0 && scrollBounds.bottom <= view.getHeight();
    }

    /**
     * Does nothing while no project is chosen, that is while the project id is 0. Otherwise it
     * sends the current project id as a string to the presenter, selects the first tab and scrolls
     * to the project section, so the tab and the scroll position match after every reload request.
     */
    @Override
    protected void requestData() {
        if (UserMgr.getInstance().getProjectId() != 0) {
            TodoParam param = new TodoParam();
            param.busProjectId = UserMgr.getInstance().getProjectIdStr();
            getPresenter().requestData(getContext(), param);
            ctvTab.setChoosePosition(0);
            scrollToView(llListProject);
        }
    }

    /**
     * Only logs; neither this nor onHiddenChanged starts a reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("Thresh", "onResume: ");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("Thresh", "onHiddenChanged: hidden = " + hidden);
        super.onHiddenChanged(hidden);
    }

    /**
     * The view comes from the base class; ButterKnife binds the annotated fields to it, and the
     * returned Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Unbinds after the base teardown; unbinder is set only in onCreateView, so this relies on
     * that having run first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo;
    }

    /**
     * Returns true so the base fragment treats this fragment as an EventBus subscriber, which
     * onReceiveEvent needs in order to receive anything.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * The ivChange branch casts the host activity to MainActivity, so this fragment must be hosted
     * by MainActivity; any other host throws ClassCastException on that tap.
     */
    @OnClick({R.id.ll_project, R.id.rl_message, R.id.ivChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_project:
                MainJumpUtils.jumpMyProject(getContext());
                break;
            case R.id.ivChange:
                ((MainActivity) getActivity()).showBusinessPop();
                break;
            case R.id.rl_message:
                MainJumpUtils.jumpToMessageCenterActivity(getContext());
                break;
        }
    }

    /**
     * Handled on the main thread because every branch touches views. Project change and user-info
     * refresh both rewrite the header as project name followed by company name in full-width
     * brackets, each passed through StringUtils.nullToBar, and both reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.CHANGE_PROJECT) {
            tvProject.setText(StringUtils.nullToBar(UserMgr.getInstance().getProjectName()) + "（" + StringUtils.nullToBar(UserMgr.getInstance().getProjectCompanyName()) + "）");
            requestData();
        } else if (event.code == EventBusTag.REFRESH_USER_INFO) {
            requestData();
            tvProject.setText(StringUtils.nullToBar(UserMgr.getInstance().getProjectName()) + "（" + StringUtils.nullToBar(UserMgr.getInstance().getProjectCompanyName()) + "）");
        } else if (event.code == EventBusTag.GET_MESSAGE_DATA) {
            // The payload must be a Boolean here: null fails on unboxing and any other type fails
            // the cast. True shows the message badge, false hides it.
            boolean isHaveRead = (boolean) event.data;
            tvMessageIcon.setVisibility(isHaveRead ? View.VISIBLE : View.GONE);
        } else if (event.code == EventBusTag.CHANGE_BUSINESS_FRAGMENT) {
            //刷新待办列表
            requestData();
        } else if (event.code == EventBusTag.REFRESH_TODO) {
            requestData();
        }
    }


    /**
     * A null list leaves the screen as it was. Otherwise all four sections and flags are reset
     * first, so a section absent from the new result disappears instead of keeping stale content.
     * Each entry is matched by its code to one section and entries with any other code are
     * skipped. A section with empty children stays visible but shows its empty placeholder instead
     * of the grid. If a code appears twice, the later entry replaces the earlier one's data but a
     * second tab is added.
     */
    @Override
    public void requestResult(List<TodoEntity> list) {
        if (list != null) {
            haveProject = false;
            haveMaterial = false;
            haveLabour = false;
            haveSupervisor = false;
            llListProject.setVisibility(View.GONE);
            llListMaterial.setVisibility(View.GONE);
            llListLabour.setVisibility(View.GONE);
            llListSupervisor.setVisibility(View.GONE);
            TodoEntity projectTodoEntity = new TodoEntity();
            TodoEntity materialTodoEntity = new TodoEntity();
            TodoEntity labourTodoEntity = new TodoEntity();
            TodoEntity supervisorTodoEntity = new TodoEntity();
            // Tabs are built in the order the entries arrive, not in a fixed section order.
            List<KeyValue> mTabList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).code == 63) {
                    haveProject = true;
                    projectTodoEntity = list.get(i);
                    mTabList.add(new KeyValue("智慧工程", PROJECT));
                    llListProject.setVisibility(View.VISIBLE);
                    if (ListUtils.isNotEmpty(projectTodoEntity.children)) {
                        revProjectDetail.setVisibility(View.VISIBLE);
                        rlProjectEmpty.setVisibility(View.GONE);
                        revProjectDetail.setList(projectTodoEntity.children);
                    } else {
                        revProjectDetail.setVisibility(View.GONE);
                        rlProjectEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (list.get(i).code == 65) {
                    haveMaterial = true;
                    materialTodoEntity = list.get(i);
                    mTabList.add(new KeyValue("智慧建材", MATERIAL));
                    llListMaterial.setVisibility(View.VISIBLE);
                    if (ListUtils.isNotEmpty(materialTodoEntity.children)) {
                        revMaterialDetail.setVisibility(View.VISIBLE);
                        rlMaterialEmpty.setVisibility(View.GONE);
                        revMaterialDetail.setList(materialTodoEntity.children);
                    } else {
                        revMaterialDetail.setVisibility(View.GONE);
                        rlMaterialEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (list.get(i).code == 66) {
                    haveLabour = true;
                    labourTodoEntity = list.get(i);
                    mTabList.add(new KeyValue("智慧劳务", LABOUR));
                    llListLabour.setVisibility(View.VISIBLE);
                    if (ListUtils.isNotEmpty(labourTodoEntity.children)) {
                        revLabourDetail.setVisibility(View.VISIBLE);
                        rlLabourEmpty.setVisibility(View.GONE);
                        revLabourDetail.setList(labourTodoEntity.children);
                    } else {
                        revLabourDetail.setVisibility(View.GONE);
                        rlLabourEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (list.get(i).code == 68) {
                    haveSupervisor = true;
                    supervisorTodoEntity = list.get(i);
                    mTabList.add(new KeyValue("智慧监理", SUPERVISOR));
                    llListSupervisor.setVisibility(View.VISIBLE);
                    if (ListUtils.isNotEmpty(supervisorTodoEntity.children)) {
                        revSupervisorDetail.setVisibility(View.VISIBLE);
                        rlSupervisorEmpty.setVisibility(View.GONE);
                        revSupervisorDetail.setList(supervisorTodoEntity.children);
                    } else {
                        revSupervisorDetail.setVisibility(View.GONE);
                        rlSupervisorEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The tab list is replaced even when empty; the check below then hides the tabs in
            // that case.
            ctvTab.setList(mTabList);

            // With no recognised section at all, the tabs and content are hidden and the
            // whole-page empty view is shown instead.
            if (!haveProject && !haveMaterial && !haveLabour && !haveSupervisor) {
                ctvTab.setVisibility(View.GONE);
                todoContentLl.setVisibility(View.GONE);
                todoEmptyLl.setVisibility(View.VISIBLE);
            } else {
                ctvTab.setVisibility(View.VISIBLE);
                todoContentLl.setVisibility(View.VISIBLE);
                todoEmptyLl.setVisibility(View.GONE);
            }

            // Both banner pages carry the same eight counts; isSign decides which half loadBanner
            // shows: false for unread counts, true for overtime counts.
            BannerBean bannerBean = new BannerBean();
            bannerBean.isSign = false;
            BannerBean warnBannerBean = new BannerBean();
            warnBannerBean.isSign = true;

            int projectTodoCount = projectTodoEntity.unReadCount;
            int projectOverTimeCount = projectTodoEntity.overtimeCount;
            int materialTodoCount = materialTodoEntity.unReadCount;
            int materialOverTimeCount = materialTodoEntity.overtimeCount;
            int labourTodoCount = labourTodoEntity.unReadCount;
            int labourOverTimeCount = labourTodoEntity.overtimeCount;
            int supervisorTodoCount = supervisorTodoEntity.unReadCount;
            int supervisorOverTimeCount = supervisorTodoEntity.overtimeCount;
            bannerBean.projectTodoCount = projectTodoCount;
            bannerBean.projectOverTimeCount = projectOverTimeCount;
            bannerBean.materialTodoCount = materialTodoCount;
            bannerBean.materialOverTimeCount = materialOverTimeCount;
            bannerBean.labourTodoCount = labourTodoCount;
            bannerBean.labourOverTimeCount = labourOverTimeCount;
            bannerBean.supervisorTodoCount = supervisorTodoCount;
            bannerBean.supervisorOverTimeCount = supervisorOverTimeCount;

            warnBannerBean.projectTodoCount = projectTodoCount;
            warnBannerBean.projectOverTimeCount = projectOverTimeCount;
            warnBannerBean.materialTodoCount = materialTodoCount;
            warnBannerBean.materialOverTimeCount = materialOverTimeCount;
            warnBannerBean.labourTodoCount = labourTodoCount;
            warnBannerBean.labourOverTimeCount = labourOverTimeCount;
            warnBannerBean.supervisorTodoCount = supervisorTodoCount;
            warnBannerBean.supervisorOverTimeCount = supervisorOverTimeCount;

            List<BannerBean> bannerBeanList = new ArrayList<>();

            // The overtime page is added before the to-do page, and only when some section has
            // overtime items. Example: project overtime 3 and every other overtime 0 gives pages
            // [overtime, to-do]; all overtime counts 0 gives only [to-do].
            if (projectOverTimeCount > 0 || materialOverTimeCount > 0
                    || labourOverTimeCount > 0 || supervisorOverTimeCount > 0) {
                bannerBeanList.add(warnBannerBean);
            }
            bannerBeanList.add(bannerBean);

            // The banner inflates item_todo_banner for each page and calls loadBanner below to
            // fill it.
            xbanner.setBannerData(R.layout.item_todo_banner, bannerBeanList);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView ivBanner = view.findViewById(R.id.iv_banner);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    // This local is the page's own project label and hides the fragment's header
                    // field of the same name inside this method.
                    TextView tvProject = view.findViewById(R.id.tv_project);
                    TextView tvMaterial = view.findViewById(R.id.tv_material);
                    TextView tvLabour = view.findViewById(R.id.tv_labour);
                    TextView tvSupervisor = view.findViewById(R.id.tv_supervisor);
                    TextView tvCount = view.findViewById(R.id.tv_count);
                    tvProject.setVisibility(haveProject ? View.VISIBLE : View.GONE);
                    tvMaterial.setVisibility(haveMaterial ? View.VISIBLE : View.GONE);
                    tvLabour.setVisibility(haveLabour ? View.VISIBLE : View.GONE);
                    tvSupervisor.setVisibility(haveSupervisor ? View.VISIBLE : View.GONE);


                    // The model is one of the two BannerBean pages built in requestResult.
                    BannerBean bean = (BannerBean) model;
                    if (bean.isSign) {
                        // Overtime page: the sign icon, the overtime title and red text
                        // throughout.
                        ivBanner.setImageResource(R.mipmap.icon_todo_sign);
                        tvTitle.setText("超时事项");
                        tvProject.setText("智慧工程 " + overCountText(bean.projectOverTimeCount));
                        tvMaterial.setText(" 智慧建材 " + overCountText(bean.materialOverTimeCount));
                        tvLabour.setText(" 智慧劳务 " + overCountText(bean.labourOverTimeCount));
                        tvSupervisor.setText(" 智慧监理 " + overCountText(bean.supervisorOverTimeCount));
                        tvProject.setTextColor(getResources().getColor(R.color.red));
                        tvMaterial.setTextColor(getResources().getColor(R.color.red));
                        tvLabour.setTextColor(getResources().getColor(R.color.red));
                        tvSupervisor.setTextColor(getResources().getColor(R.color.red));
                        // The total sums the four overtime counts, then caps it for display: 40 +
                        // 30 + 20 + 15 = 105 shows as 99+. Counts of hidden sections still take
                        // part in the sum.
                        tvCount.setText(overCountText(bean.projectOverTimeCount + bean.materialOverTimeCount + bean.labourOverTimeCount + bean.supervisorOverTimeCount));
                        tvCount.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        // To-do page: the regular icon, the to-do title and normal text colour,
                        // with unread counts in place of overtime counts.
                        ivBanner.setImageResource(R.mipmap.icon_banner_todo);
                        tvTitle.setText("待办事项");
                        tvProject.setText("智慧工程 " + overCountText(bean.projectTodoCount));
                        tvMaterial.setText(" 智慧建材 " + overCountText(bean.materialTodoCount));
                        tvLabour.setText(" 智慧劳务 " + overCountText(bean.labourTodoCount));
                        tvSupervisor.setText(" 智慧监理 " + overCountText(bean.supervisorTodoCount));
                        tvProject.setTextColor(getResources().getColor(R.color.textColor));
                        tvMaterial.setTextColor(getResources().getColor(R.color.textColor));
                        tvLabour.setTextColor(getResources().getColor(R.color.textColor));
                        tvSupervisor.setTextColor(getResources().getColor(R.color.textColor));
                        // Same capped sum as the overtime page, over the four unread counts.
                        tvCount.setText(overCountText(bean.projectTodoCount + bean.materialTodoCount + bean.labourTodoCount + bean.supervisorTodoCount));
                        tvCount.setTextColor(getResources().getColor(R.color.textColor));
                    }
                }
            });

        }
    }

    /**
     * Caps a count for display: 99 gives 99, 100 or more gives 99+; zero and negative values are
     * shown as they are.
     */
    private String overCountText(int count) {
        if (count > 99) {
            return "99+";
        } else {
            return count + "";
        }
    }

}
