/*
 * Queries question-level rows whose name contains the keyword and passes the list to the attached
 * view.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.qusitionlevel;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.qualityinspection.common.QualityMgr;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQustionLevelTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class QISelectQusitionLevelPresenter extends BasePresenter<IQISelectQusitionLevelView> {


    public void loadUnitInfo(Context context, String keyword,boolean evaluatFlag) {
        // Wraps the keyword for a substring LIKE match; for example, "A" becomes "%A%", and an
        // empty keyword becomes "%%".
        keyword = "%" + keyword + "%";
        // Each condition array holds the where clause first, then the values bound to its ? marks
        // in order.
        String[] condition=null;
        if(evaluatFlag){
            condition = new String[]{"(questionLevelName like ?)", keyword};
        }else{
            // Without evaluatFlag, the query also requires score = "0", so only zero-score levels
            // are offered.
            condition = new String[]{"(questionLevelName like ?) and score = ?", keyword, "0"};
        }
        QualityMgr.getInstance().getList(QIQustionLevelTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<QIQustionLevelTab>>() {
            @Override
            public void onNext(List<QIQustionLevelTab> c) {
                if (hasView()) {
                    getView().loadUserInfo(c);
                }
            }
        }, context), condition);
    }
}
