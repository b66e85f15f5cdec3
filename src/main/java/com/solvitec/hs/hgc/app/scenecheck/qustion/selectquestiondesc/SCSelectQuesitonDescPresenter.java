/*
 * Looks up the question descriptions of one check item whose name contains a keyword, and passes
 * the resulting list to the attached view.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectquestiondesc;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionDescTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

public class SCSelectQuesitonDescPresenter extends BasePresenter<ISelectQuesitonDescView> {

    /**
     * 加载主界面数据
     */
    public void requestData(Context context, int checkId, String keyword) {
        // Wraps the keyword in SQL LIKE wildcards. An empty keyword gives "%%", which matches
        // every non-null name; "leak" gives "%leak%" and is bound after checkId as text, so 12
        // becomes "12".
        String likeKeyWord = "%" + keyword + "%";
        SceneCheckMgr.getInstance().getList(SCQuestionDescTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCQuestionDescTab>>() {
            @Override
            public void onNext(List<SCQuestionDescTab> list) {
                // Drops the result when no view is attached any more.
                if (!hasView()) return;
                getView().loadUserInfo(list);
            }
        }, context), "busCheckItemId = ? and checkItemQuestionName like ?", "" + checkId, likeKeyWord);
    }


}
