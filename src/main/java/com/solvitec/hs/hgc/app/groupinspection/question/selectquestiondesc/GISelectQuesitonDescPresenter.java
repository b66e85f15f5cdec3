/*
 * Loads education standard rows through the group inspection manager and hands them to the
 * attached view. Each query passes a String array: its first element is a where clause and the
 * remaining elements fill the clause's placeholders in order. Results reach the view only while
 * hasView() reports one.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectquestiondesc;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

public class GISelectQuesitonDescPresenter extends BasePresenter<IGISelectQuesitonDescView> {
    public void requestData(Context context, String checkId, String keyword) {
        // Wraps the keyword for a substring match: "abc" becomes "%abc%", and an empty keyword
        // becomes "%%", which matches every non-null name.
        keyword = "%" + keyword + "%";
        GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
                    @Override
                    public void onNext(List<GIEductionStandardTab> giEductionStandardTabs) {
                        if (hasView()) {
                            getView().requestDataResult(giEductionStandardTabs);
                        }
                    }
                }, context), new String[]{"busCheckItemId = ? and standardName like ?", checkId, keyword});
    }

    public void getSelectTabs(List<String> selectIds) {
        // With no ids the lookup is skipped entirely, so the view's getSelectTabsResult is never
        // called.
        if (ListUtils.isNotEmpty(selectIds)) {
            // Builds one placeholder per id; for ids a, b, c the clause becomes
            // "groupEductionStandardId in (?,?,?)" and the final array is [clause, a, b, c].
            StringBuilder awhere = new StringBuilder("groupEductionStandardId in (");
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < selectIds.size(); i++) {
                if (i == selectIds.size() - 1) {
                    awhere.append("?)");
                    ids.append(selectIds.get(i));
                } else {
                    awhere.append("?,");
                    ids.append(selectIds.get(i)).append(",");
                }
            }
            // The ids are joined and then split again on commas, so they are expected to contain
            // no commas; an id that did would produce more arguments than placeholders.
            String[] array = ids.toString().split(",");
            String[] selectArray = new String[array.length + 1];
            selectArray[0] = awhere.toString();
            for (int i = 0; i < array.length; i++) {
                selectArray[i + 1] = array[i];
            }
            GroupInspectionMgr.getInstance().getList(GIEductionStandardTab.class,
                    new CustomSubscriber<>(new SubscriberOnNextListener<List<GIEductionStandardTab>>() {
                        @Override
                        public void onNext(List<GIEductionStandardTab> list) {
                            if (hasView()) {
                                getView().getSelectTabsResult(list);
                            }
                        }
                    }), selectArray);
        }
    }
}
