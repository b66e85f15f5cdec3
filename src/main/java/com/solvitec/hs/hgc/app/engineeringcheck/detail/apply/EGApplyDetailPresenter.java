/*
 * Loads engineering acceptance tasks for the apply-detail fragment through EngineeringMgr,
 * querying by engineeringCheckId. The result reaches the view's loadResult only while a view is
 * attached.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail.apply;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class EGApplyDetailPresenter extends BasePresenter<IEGApplyDetaillView> {

    /**
     * Returns true when any list entry equals needCode by StringUtils.equalsStr. An empty list
     * gives false, and list must be non-null.
     */
    public boolean hasCode(String needCode, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equalsStr(needCode, list.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void loadTask(long engineeringCheckId) {
        // The selection is a where clause with one placeholder followed by its argument, the id
        // turned into a string. For example, id 42 gives {"engineeringCheckId = ?", "42"}.
        EngineeringMgr.getInstance().getList(EGengineeringTaskTab.class
                , true
                , new CustomSubscriber<>(new SubscriberOnNextListener<List<EGengineeringTaskTab>>() {
                    @Override
                    public void onNext(List<EGengineeringTaskTab> taskTabList) {
                        // Skips delivery when no view is attached, for example when the result
                        // comes back after the fragment has gone.
                        if (hasView()) {
                            getView().loadResult(taskTabList);
                        }
                    }
                }),
                new String[]{"engineeringCheckId = ?", engineeringCheckId + ""});

    }
}
