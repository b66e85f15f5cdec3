/*
 * Serves the company selector with two lists. allList holds the top level from the last non-empty
 * fetch, and currentList holds the level the view is showing, which the view assigns. requestData
 * subscribes to the company-data API through RequestBusiness, wrapped in a ProgressSubscriber. On
 * success it stores the result and passes it to the view; on error it forwards the failure to the
 * view's dealNetError. loadCheckItem answers searches from currentList alone.
 */
package com.solvitec.hs.hgc.app.main.home.selectcompany;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectCompanyPresenter extends BasePresenter<IHomeSelectCompanyView> {

    /**
     * 缓存数据，在点击后重新刷新界面时在集合中获取
     */
    public List<SelectCompanyInfo> currentList = new ArrayList<>();
    /**
     * Read by the activity when its root step is tapped, to return to the top level.
     */
    public List<SelectCompanyInfo> allList = new ArrayList<>();

    public HomeSelectCompanyPresenter() {
    }

    /**
     * 在当前列表中按关键字筛选组织
     *
     * @param keywords 指定的关键字，为空时返回当前列表的全部数据
     */
    public List<SelectCompanyInfo> loadCheckItem(String keywords) {
        List<SelectCompanyInfo> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(keywords)) {
            for (SelectCompanyInfo each : currentList) {
                // Matching is a case-sensitive substring test on the full name only, and items
                // with an empty full name never match. For example, the keyword "分公司" keeps an
                // item whose full name contains it even if its short name does not.
                if (StringUtils.isNotEmpty(each.organProjectFullName)
                        && each.organProjectFullName.contains(keywords))
                    list.add(each);
            }
        } else {
            // An empty keyword yields a new list holding every item of currentList, not
            // currentList itself.
            list.addAll(currentList);
        }
        return list;
    }

    public void requestData(Context context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getCompanyData(new SelectCompanyParam(true,false)), new ProgressSubscriber(new SubscriberOnNextListener<List<SelectCompanyInfo>>() {
            @Override
            public void onNext(List<SelectCompanyInfo> selectCompanyInfos) {
                // A null or empty response is ignored, so allList and the screen keep their
                // earlier data.
                if (selectCompanyInfos != null && ListUtils.isNotEmpty(selectCompanyInfos)) {
                    allList = selectCompanyInfos;
                    // The view is called only while hasView reports one attached.
                    if (hasView()) {
                        getView().requestData(selectCompanyInfos);
                    }
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                if (hasView()) {
                    getView().dealNetError(errorType, e);
                }
            }
        },context));
    }
}
