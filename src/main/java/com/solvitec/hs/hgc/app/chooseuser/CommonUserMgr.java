/*
 * Keeps per-user, per-project data in the local LitePal store: every query here is scoped to the
 * current user id and project id from UserMgr before it goes to the BaseCacheMgr query helpers.
 * Callers pass an optional extra clause as where[0], followed by its bound arguments, and the
 * methods splice it after the user and project condition. The asynchronous variants run the same
 * synchronous query on the io scheduler and deliver the result to the given Observer on the
 * Android main thread. saveRecentSelect records chosen users as RecentSelectTab rows, skipping
 * ones already stored for the module, and distinctListWithId collapses a list by id.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.common.controler.BaseCacheMgr;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共人员管理
 */
public class CommonUserMgr extends BaseCacheMgr {

    private static CommonUserMgr commonUserMgr;

    /**
     * Synchronized so two threads calling at once cannot each create their own instance.
     */
    public static synchronized CommonUserMgr getInstance() {
        if (commonUserMgr == null) {
            commonUserMgr = new CommonUserMgr();
        }
        return commonUserMgr;
    }

    /**
     * 获取列表
     * @param aClass 查询的类
     * @param subscriber 回调
     */
    public <T> void getList (final Class<T> aClass, final boolean isFindAll, Observer subscriber, final String... where) {
        // The query runs inside subscribe, so it executes on the io thread; the Observer gets one
        // list and then onComplete on the main thread, or onError if the query throws.
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                e.onNext(getList(aClass, isFindAll, -1, where));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 获取列表
     * @param aClass 查询的类
     * @param subscriber 回调
     */
    public <T> void getList (final Class<T> aClass, Observer subscriber, final String... where) {
        getList(aClass, false, subscriber, where);
    }

    public <T> List<T> getList(Class<T> aClass, final int number, final String... where) {
        // The extra clause is merged only when where holds at least two entries, a clause plus its
        // arguments; with null, empty or a single entry, only the user and project filter is
        // applied. Example: where = {"moduleCode = ?", "M1"} gives the four-slot array {"cUserId =
        // ? and cProjectId = ? and moduleCode = ?", userId, projectId, "M1"}.
        if (where != null && where.length > 1) {
            String[] conditions = new String[where.length +2];
            conditions[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            conditions[1] = "" + UserMgr.getInstance().getUserId();
            conditions[2] = "" + UserMgr.getInstance().getProjectId();
            // Arguments from where[1] on are shifted two places, so the user and project ids bind
            // to the first two placeholders in the order they appear in the clause.
            for (int i = 1; i < where.length; i++) {
                conditions[i+2] = where[i];
            }
            return queryList(aClass, number, conditions);
        }
        return queryList(aClass, number, "cUserId = ? and cProjectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId());
    }
    
    /**
     * Builds the clause the same way as the overload above and passes isFindAll through to
     * queryList unchanged.
     */
    public <T> List<T> getList(Class<T> aClass, boolean isFindAll, int number, final String... where) {
        if (where != null && where.length > 1) {
            String[] conditions = new String[where.length +2];
            conditions[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            conditions[1] = "" + UserMgr.getInstance().getUserId();
            conditions[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < where.length; i++) {
                conditions[i+2] = where[i];
            }
            return queryList(aClass, isFindAll, number, conditions);
        }
        return queryList(aClass, isFindAll, number, "cUserId = ? and cProjectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId());
    }

    /**
     * 获取数量
     */
    public <T> void getCount (final Class<T> aClass, Observer subscriber, final String... where) {
        // Counts on the io thread and delivers the single Integer on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(getCount(aClass, where));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Returns querySize for the scoped condition; where follows the same rules as in getList, so a
     * single-entry where is ignored.
     */
    public <T> int  getCount (Class<T> aClass, final String... where) {
        int count;
        if (where != null && where.length > 1) {
            String[] conditions = new String[where.length +2];
            conditions[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            conditions[1] = "" + UserMgr.getInstance().getUserId();
            conditions[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < where.length; i++) {
                conditions[i+2] = where[i];
            }
            count = querySize(aClass, conditions);
        } else {
            count = querySize(aClass, "cUserId = ? and cProjectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId());
        }
        return count;
    }

    /**
     * Returns whatever queryFirstList yields for the scoped condition, built under the same where
     * rules as getList.
     */
    public <T> T getFirstList(Class<T> aClass, final String... where) {
        if (where != null && where.length > 1) {
            String[] conditions = new String[where.length +2];
            conditions[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            conditions[1] = "" + UserMgr.getInstance().getUserId();
            conditions[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < where.length; i++) {
                conditions[i+2] = where[i];
            }
            return queryFirstList(aClass, conditions);
        }
        return queryFirstList(aClass, "cUserId = ? and cProjectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId());
    }

    /**
     * Deletes rows of aClass for the current user and project, narrowed by the extra clause under
     * the same two-entry rule.
     */
    private <T>void deleteAll(Class<T> aClass, final String... where) {
        if (where != null && where.length > 1) {
            String[] conditions = new String[where.length +2];
            conditions[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            conditions[1] = "" + UserMgr.getInstance().getUserId();
            conditions[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < where.length; i++) {
                conditions[i+2] = where[i];
            }
            LitePal.deleteAll(aClass, conditions);
            return;
        }
        LitePal.deleteAll(aClass, "cUserId = ? and cProjectId = ?", "" + UserMgr.getInstance().getUserId(), "" + UserMgr.getInstance().getProjectId());
    }
    
    /**
     * 保存最近选择记录
     * @param selectUserTabs
     */
    public void saveRecentSelect(final List<CommonUserTab> selectUserTabs, final String moudleCode) {
        // All reading and saving happens on the io thread; the result goes to a CustomSubscriber
        // whose onNext does nothing, so callers get no completion signal.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                for (CommonUserTab userTab : selectUserTabs) {
                    // The stored list is re-read for every selected user, so a row saved earlier
                    // in this loop is seen, and a user appearing twice in selectUserTabs is stored
                    // once.
                    List<RecentSelectTab> list = getList(RecentSelectTab.class, false, -1, "moduleCode = ?", moudleCode);
                    boolean isExist = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Whether a row exists is decided by organOrUserId inside the deserialized
                        // user, compared through StringUtils.equalsStr.
                        if (StringUtils.equalsStr(userTab.organOrUserId, list.get(i).getUserTab().organOrUserId)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        RecentSelectTab recentSelectTab = new RecentSelectTab();
                        recentSelectTab.moduleCode = moudleCode;
                        // Maps organOrContractorTypeCode to the stored type: 4 gives 1, 4031 gives
                        // 2 and 6 gives 3; any other code leaves type at its default of 0.
                        if (userTab.organOrContractorTypeCode == 4) {
                            recentSelectTab.type = 1;
                        } else if (userTab.organOrContractorTypeCode == 6) {
                            recentSelectTab.type = 3;
                        } else if (userTab.organOrContractorTypeCode == 4031) {
                            recentSelectTab.type = 2;
                        }
                        // selectTime holds wall-clock milliseconds at save time, and setUserTab
                        // stores the user as JSON.
                        recentSelectTab.selectTime = System.currentTimeMillis();
                        recentSelectTab.setUserTab(userTab);
                        recentSelectTab.save();
                    }
                }
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean value) {

            }
        }));
    }

    /**
     * 根据id过滤掉重复的
     */
    public List<CommonUserTab> distinctListWithId(List<CommonUserTab> list) {
        // Later entries overwrite earlier ones with the same id, so [A(id 1), B(id 2), C(id 1)]
        // yields B and C; because the result comes from HashMap values, the input order is not
        // kept.
        Map<String, CommonUserTab> map = new HashMap<>();
        for (CommonUserTab t : list) {
            map.put(t.organOrUserId, t);
        }
        Collection<CommonUserTab> ts = map.values();
        return new ArrayList<>(ts);
    }


}
