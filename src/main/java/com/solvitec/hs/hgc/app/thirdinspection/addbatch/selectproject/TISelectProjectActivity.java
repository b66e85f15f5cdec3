/*
 * Lets the user pick inspection projects grouped by organisation and returns them as a list. Ids
 * chosen earlier arrive in the intent. After each load, requestProjectResult hands that id list to
 * the adapter, which from then on edits the same object, and rebuilds changeList with the matching
 * project beans. When the user toggles a project, the adapter flips its id and then calls
 * childClick, which flips the bean in changeList, keeping both lists in step. Confirm rejects an
 * empty choice; otherwise it posts changeList on the default EventBus and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 巡检项目
 */
public class TISelectProjectActivity extends BaseActivity<TISelectProjectPresenter> implements ITISelectProjectView {
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;


    private TIProjectAdapter adapter;
    //选中的项目
    private List<MyProejctEnt.OrganListBean.ProjectListBean> changeList;
    private List<String> changeIdList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_select_project;
    }

    @Override
    protected TISelectProjectPresenter createPresenter() {
        return new TISelectProjectPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Unchecked cast of a serializable extra expected to hold project ids as strings.
        changeIdList = (List<String>) intent.getSerializableExtra("selected_project");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("巡检项目");
        adapter = new TIProjectAdapter(this, null);
        changeList = new ArrayList<>();
        adapter.setChildClickListener(new TIProjectAdapter.childClickListener() {
            @Override
            public void childClick(MyProejctEnt.OrganListBean.ProjectListBean position) {
                // Toggles the bean by comparing ids as strings. If a bean with the same
                // busProjectId is present, its last occurrence is removed; otherwise the tapped
                // bean is added.
                int flag = -1;
                for (int i = 0; i < changeList.size(); i++) {
                    if (StringUtils.equalsStr(String.valueOf(position.busProjectId), String.valueOf(changeList.get(i).busProjectId))) {
                        flag = i;
                    }
                }
                if (flag != -1) {
                    changeList.remove(flag);
                } else {
                    changeList.add(position);
                }
            }
        });
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            // Organ rows need no tap handling here, since project taps are handled by the nested
            // adapters.
            @Override
            public void onItemClick(int i, Object data) {
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(TISelectProjectActivity.this);
    }

    @Override
    public void requestProjectResult(MyProejctEnt data) {
        if (data != null) {
            rlvContent.setList(data.organList);
            // From here on the adapter and this activity share one id list, so ids toggled in the
            // adapter are visible in changeIdList.
            adapter.setChangeIdList(changeIdList);
            // rebuilt from the selected ids, so a refresh does not add duplicates
            changeList.clear();
            // Checks every project of every organ against every selected id, adding the bean once
            // per match. For ids ["7"], the bean of project 7 is added. A project listed under two
            // organs, or an id listed twice, yields two entries.
            for (int i = 0; i < data.organList.size(); i++) {
                for (int j = 0; j < data.organList.get(i).projectList.size(); j++) {
                    for (int k = 0; k < changeIdList.size(); k++) {
                        if (StringUtils.equalsStr(changeIdList.get(k), data.organList.get(i).projectList.get(j).busProjectId + "")) {
                            changeList.add(data.organList.get(i).projectList.get(j));
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // With nothing chosen, a toast asks the user to select a project and the screen stays
        // open.
        if (ListUtils.isEmpty(changeList)) {
            ToastUtils.showShort("请选择巡检项目");
            return;
        }
        // Sends the selected beans under TI_SELECT_PROJECT; subscribers receive this same list
        // object.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_PROJECT, changeList));
        finish();
    }
}
