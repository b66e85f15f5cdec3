/*
 * Loads the recent-selection records stored for one module and hands them to the view as three
 * fixed groups. requestRecordData passes a condition and the module code to CommonUserMgr.getList
 * with a ProgressSubscriber. The onNext callback then sorts the returned RecentSelectTab rows into
 * groups by their type field and calls loadRecentInfo on the attached view.
 */
package com.solvitec.hs.hgc.app.chooseuser.recentselect;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.RecentSelectTab;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 最近选择Presenter
 */

public class RecentSelectPresenter extends BasePresenter<IRecentSelectView> {

    /**
     * @Description: 加载最近选择数据
     */
    public void requestRecordData(Context context, String moudleCode){
        // The single placeholder is filled by moudleCode from the argument array passed with this
        // condition, and the ordering asks for the most recently selected rows first.
        String condition = "moduleCode = ? order by selectTime desc";

        CommonUserMgr.getInstance().getList(RecentSelectTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<RecentSelectTab>>() {
            @Override
            public void onNext(List<RecentSelectTab> recentSelectTabs) {
                List<UserTreeEntity> userTreeEntityList = new ArrayList<>();
                UserTreeEntity dept = new UserTreeEntity("建设单位人员");
                UserTreeEntity supervisor = new UserTreeEntity("监理人员");
                UserTreeEntity contractor = new UserTreeEntity("承建商人员");
                List<RecentSelectTab> deptList = new ArrayList<>();
                List<RecentSelectTab> supervisorList = new ArrayList<>();
                List<RecentSelectTab> contractorList = new ArrayList<>();

                // Rows are bucketed by type: 1 goes to the first group, 2 to the second and 3 to
                // the third. Any other type value is dropped. Order within each group follows the
                // returned order.
                for (RecentSelectTab item : recentSelectTabs) {
                    if (item.type == 1) {
                        deptList.add(item);
                    } else if (item.type == 2) {
                        supervisorList.add(item);
                    } else if (item.type == 3) {
                        contractorList.add(item);
                    }
                }
                dept.recentList.addAll(deptList);
                supervisor.recentList.addAll(supervisorList);
                contractor.recentList.addAll(contractorList);
                // All three groups are always added in this fixed order, even when a group's
                // recentList is empty.
                userTreeEntityList.add(dept);
                userTreeEntityList.add(supervisor);
                userTreeEntityList.add(contractor);

                // The rows arrive through a callback, so the view is only updated while one is
                // still attached.
                if(hasView()){
                    getView().loadRecentInfo(userTreeEntityList);
                }
            }
        },context),new String[]{condition,moudleCode});
    }
}
