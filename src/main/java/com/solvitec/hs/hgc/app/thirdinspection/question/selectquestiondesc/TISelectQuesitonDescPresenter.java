/*
 * Loads standard tabs through ThirdInspectionMgr and passes the results to the view only if one is
 * still attached. Each query gives getList a string array whose first element is a where clause
 * and whose other elements fill its placeholders in order.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectquestiondesc;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

public class TISelectQuesitonDescPresenter extends BasePresenter<ITISelectQuesitonDescView> {

    /**
     * 数据请求
     *
     * @param context
     * @param checkId
     * @param keyWord
     */
    public void requestData(Context context, String checkId, String keyWord) {
        // Wraps the keyword for a contains match; an empty keyword gives %% and matches every name
        // of the check item.
        String like = "%" + keyWord + "%";
        ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new ProgressSubscriber<List<TIEductionStandardTab>>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
            @Override
            public void onNext(List<TIEductionStandardTab> dataList) {
                if (hasView()) getView().requestDataResult(dataList);
            }
        }, context), new String[]{"busCheckItemId = ? and standardName like ?", checkId, like});
    }

    /**
     * Builds one placeholder per id. For example, ids [A, B] give the clause
     * thirdEductionStandardId in (?,?) and the array [clause, A, B]. A null or empty list sends no
     * query and triggers no callback.
     */
    public void getSelectTabs(List<String> selectIds) {
        if (ListUtils.isNotEmpty(selectIds)) {
            StringBuilder selectionStr = new StringBuilder("thirdEductionStandardId in (");
            StringBuilder arguementstr = new StringBuilder();
            for (int index = 0; index < selectIds.size(); index++) {
                if (index == selectIds.size() - 1) {
                    selectionStr.append("?)");
                    arguementstr.append(selectIds.get(index));
                } else {
                    selectionStr.append("?,");
                    arguementstr.append(selectIds.get(index) + ",");
                }
            }
            // The ids are joined with commas and split again to fill the array after the clause,
            // which sits at index 0.
            String arStr = arguementstr.toString();
            String argStrs[] = arStr.split(",");
            String[] arg = new String[argStrs.length + 1];
            arg[0] = selectionStr.toString();
            for (int i = 0; i < argStrs.length; i++) {
                arg[i + 1] = argStrs[i];
            }
            ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, new CustomSubscriber<List<TIEductionStandardTab>>(new SubscriberOnNextListener<List<TIEductionStandardTab>>() {
                @Override
                public void onNext(List<TIEductionStandardTab> tabList) {
                    // The result goes to getSelectTabsResult, which ignores an empty list.
                    if (hasView()) getView().getSelectTabsResult(tabList);
                }
            }), arg);
        }
    }
}
