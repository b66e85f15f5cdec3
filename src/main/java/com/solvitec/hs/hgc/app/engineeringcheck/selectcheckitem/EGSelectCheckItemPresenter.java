/*
 * Loads one level of the check-item tree for a project part from the local store, filtered by
 * name. The query runs on the io scheduler, the table rows are copied into EGSelctCheckInfo, and
 * each row gets a child count. The list is then delivered on the main thread to loadResult, if a
 * view is still attached. Passing a Context selects a ProgressSubscriber; the shorter overload
 * passes null and gets a CustomSubscriber.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.selectcheckitem;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.CopyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EGSelectCheckItemPresenter extends BasePresenter<IEGSelectCheckItemView> {

    /**
     * Overload without a Context, used for step navigation.
     */
    public void loadCheckItem(int busProjectParaId, int parentCheckItemId, String keyowrd) {
        loadCheckItem(null, busProjectParaId, parentCheckItemId, keyowrd);
    }

    public void loadCheckItem(Context context, final int busProjectParaId, final int parentCheckItemId, final
    String keyowrd) {
        final SubscriberOnNextListener<List<EGSelctCheckInfo>> listener = new
                SubscriberOnNextListener<List<EGSelctCheckInfo>>() {
                    @Override
                    public void onNext(List<EGSelctCheckInfo> list) {
                        // The load is asynchronous, so the view may detach before the result
                        // arrives.
                        if (hasView()) {
                            getView().loadResult(list);
                        }
                    }
                };
        // Substring match: the keyword "wall" gives "%wall%", and an empty keyword gives "%%".
        String where = "%" + keyowrd + "%";
        // The first element is the selection with three placeholders. It is followed by their
        // arguments in order: the part id, the parent id (filled in below) and the LIKE pattern.
        // Rows come back sorted by itemSort.
        final String[] wheres = new String[]{"busProjectParaId = ? and parentCheckItemId = ? and busCheckItemName " +
                "like ? order" +
                " by itemSort asc", "" + busProjectParaId, "", where};
        // Either branch turns a parent id of 0 into "0", so the root level is queried as
        // parentCheckItemId = 0; a parent id of 15 becomes "15".
        if (StringUtils.isEmpty(parentCheckItemId)) {
            wheres[2] = "0";
        } else {
            wheres[2] = "" + parentCheckItemId;
        }
        // A Context gives a ProgressSubscriber bound to it; without one, the plain
        // CustomSubscriber is used.
        Observer<List<EGSelctCheckInfo>> observer = context == null ? new CustomSubscriber<>(listener)
                : new ProgressSubscriber<>(listener, context);
        Observable.create(new ObservableOnSubscribe<List<EGSelctCheckInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EGSelctCheckInfo>> emitter) throws Exception {
                List<EGCheckItemTab> tabList;
                tabList = EngineeringMgr.getInstance().getList(EGCheckItemTab.class, true, -1, wheres);
                List<EGSelctCheckInfo> list = CopyUtil.copyList(tabList, EGSelctCheckInfo.class);
                // Counts are filled in only when the copy has rows; the list is emitted either
                // way.
                if (ListUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // One count query per row: the number of items whose parent is this row.
                        // The adapter reads it, with 0 meaning a leaf.
                        list.get(i).sonCount = EngineeringMgr.getInstance().getCount(EGCheckItemTab.class, "parentCheckItemId = ? and busProjectParaId = ?", "" + list.get(i).busCheckItemId, "" + busProjectParaId);
                    }
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
