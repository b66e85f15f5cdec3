/*
 * Lets the user pick several projects grouped by organisation and posts them under
 * GI_SELECT_PROJECT when submitted. Previously chosen ids come in through the intent. After each
 * fetch, those ids go to GIProjectAdapter and are matched against the response to rebuild
 * changeList, the list of chosen project objects. From then on the adapter keeps the ids and this
 * activity keeps the objects, and each toggles its own list on the same tap. Submitting with
 * nothing chosen only shows a toast.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject;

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

public class GISelectProjectActivity extends BaseActivity<GISelectProjectPresenter> implements IGISelectProjectView {

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    private GIProjectAdapter adapter;
    /**
     * Chosen project objects; this is the list posted on submit.
     */
    private List<MyProejctEnt.OrganListBean.ProjectListBean> changeList;
    /**
     * Chosen ids as strings. After setChangeIdList, the adapter edits this same list.
     */
    private List<String> changeIdList;

    @Override
    protected boolean getData(Intent intent) {
        // Unchecked cast: the extra must hold a list of id strings.
        changeIdList = (List<String>) intent.getSerializableExtra("selected_project");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_select_project;
    }

    @Override
    protected void initView() {
        setTitleString("巡检项目");

        adapter = new GIProjectAdapter(this, null);
        changeList = new ArrayList<>();
        adapter.setChildClickListener(new GIProjectAdapter.childClickListener() {
            @Override
            public void childClick(MyProejctEnt.OrganListBean.ProjectListBean projectBean) {
                // Mirrors the adapter's toggle for objects: the last entry with the same
                // busProjectId is removed, or the project is appended when none matches.
                int k = -1;
                for (int i = 0; i < changeList.size(); i++) {
                    if (StringUtils.equalsStr(String.valueOf(projectBean.busProjectId),
                            String.valueOf(changeList.get(i).busProjectId))) {
                        k = i;
                    }
                }
                if (k != -1) {
                    changeList.remove(k);
                } else {
                    changeList.add(projectBean);
                }
            }
        });

        // Raw listener type. Tapping an organisation row does nothing here; selection happens on
        // the nested project rows.
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object o) {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this);
    }

    @Override
    public void requestProjectResult(MyProejctEnt lStringEntity) {
        if (lStringEntity != null) {
            rlvContent.setList(lStringEntity.organList);
            // Rebinding with the restored ids also rebuilds every nested adapter with that list.
            adapter.setChangeIdList(changeIdList);
            // changeList is cleared and rebuilt so a refresh does not keep objects from the
            // previous response.
            changeList.clear();
            for (int i = 0; i < lStringEntity.organList.size(); i++) {
                for (int j = 0; j < lStringEntity.organList.get(i).projectList.size(); j++) {
                    //将选中的项目对象添加到集合中
                    for (int k = 0; k < changeIdList.size(); k++) {
                        // A project is added once for each matching id. For example, with ids
                        // ["4"] and projects 4 and 5 in one organisation, only project 4 is added.
                        if (StringUtils.equalsStr(changeIdList.get(k), "" + lStringEntity.organList.get(i).projectList.get(j).busProjectId)) {
                            changeList.add(lStringEntity.organList.get(i).projectList.get(j));
                        }
                    }
                }
            }
        }

    }

    @Override
    protected GISelectProjectPresenter createPresenter() {
        return new GISelectProjectPresenter();
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // Stops an empty selection from being posted.
        if (ListUtils.isEmpty(changeList)) {
            ToastUtils.showShort("请选择巡检项目");
            return;
        }

        // The posted list is the live changeList reference.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_SELECT_PROJECT, changeList));
        finish();
    }
}
