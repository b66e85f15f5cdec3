/*
 * Loads one level of the check item tree from local storage on an IO thread and delivers it to the
 * view on the main thread. Each query selects rows under a parent id and project parameter whose
 * name contains the keyword, ordered by itemSort. The rows are copied into SelectCheckItemInfo,
 * and each one's child count is filled so the adapter can tell leaves apart. A non-null context
 * selects a ProgressSubscriber; the overload without a context uses a plain CustomSubscriber.
 */
package com.solvitec.hs.hgc.app.scenecheck.selectcheckitem;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.CopyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/*********
 * 功能：选择检查项
 **********/
public class SCSelectCheckItemPresenter extends BasePresenter<ISCSelectCheckItemView> {

    public SCSelectCheckItemPresenter() {
    }

    /**
     * Quiet reload with no context, so results go through CustomSubscriber with no progress
     * subscriber.
     */
    public void loadCheckItem(int projectParaId, int parentCheckItemId, String keyword) {
        loadCheckItem(null, projectParaId, parentCheckItemId, keyword);
    }

    /**
     * 查询检查项信息
     *
     * @param projectParaId
     * @param parentCheckItemId
     */
    public void loadCheckItem(Context context, final int projectParaId, int parentCheckItemId, String keyword) {
        // Wraps the keyword for a substring LIKE match, so "pipe" becomes "%pipe%" and matches any
        // name containing it.
        keyword = "%" + keyword + "%";
        SubscriberOnNextListener listener = new SubscriberOnNextListener<List<SelectCheckItemInfo>>() {
            @Override
            public void onNext(List<SelectCheckItemInfo> list) {
                // The view may have detached while the query ran, so results are dropped unless it
                // is still attached.
                if (hasView()) {
                    getView().loadResult(list);
                }
            }
        };
        // The first element is the where clause with the ORDER BY appended. The values follow in
        // placeholder order: parent id, then project parameter id, then the wrapped keyword.
        final String[] conditions = {"parentCheckItemId = ? and busProjectParaId = ? and busCheckItemName like ? order by itemSort asc", "" + parentCheckItemId, "" + projectParaId, keyword};
        Observer observer = context != null ? new ProgressSubscriber<List<SelectCheckItemInfo>>(listener, context) : new CustomSubscriber<List<SelectCheckItemInfo>>(listener);
        Observable.create(new ObservableOnSubscribe<List<SelectCheckItemInfo>>() {

            @Override
            public void subscribe(ObservableEmitter<List<SelectCheckItemInfo>> e) throws Exception {

                // Runs on the IO scheduler, because this database read must not block the main
                // thread.
                List<SCCheckItemTab> list = SceneCheckMgr.getInstance().getList(SCCheckItemTab.class, true, -1, conditions);
                List<SelectCheckItemInfo> itemInfoList = CopyUtil.copyList(list, SelectCheckItemInfo.class);
                if (ListUtils.isNotEmpty(itemInfoList)) {
                    for (int i = 0; i < itemInfoList.size(); i++) {
                        // One count query per row, giving each item's number of direct children.
                        // This condition lists the parent before the project parameter, and the
                        // values are passed in that same order.
                        itemInfoList.get(i).sonCount = SceneCheckMgr.getInstance().getCount(SCCheckItemTab.class, "parentCheckItemId = ? and busProjectParaId = ?", "" + itemInfoList.get(i).busCheckItemId, "" + projectParaId);
                    }
                }
                // An empty list is still emitted, so the view replaces the rows of the previous
                // level or search.
                e.onNext(itemInfoList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
