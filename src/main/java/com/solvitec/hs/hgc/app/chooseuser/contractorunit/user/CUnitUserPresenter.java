/*
 * Loads contractor-unit member rows for a user picker from the local CommonUserTab table and hands
 * them to an ICUnitUserView. The first requestData runs a self-join query on an RxJava IO thread.
 * It maps the cursor to objects with cursorToList and delivers the list on the main thread to
 * loadUserInfo. The second requestData asks CommonUserMgr for all rows of one module, keeps those
 * whose organOrUserId is in a given id list, and delivers them to loadUserInfoFromId. Both reach
 * the view only while hasView() reports one.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.user;

import android.content.Context;
import android.database.Cursor;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CUnitUserPresenter extends BasePresenter<ICUnitUserView> {

    /**
     * Each returned row is a user2 whose parentId equals the organOrUserId of a matching anchor
     * row and whose organOrContractorTypeCode is 6. Both the anchor and user2 must carry the
     * logged-in user id, the current project id and moduleCode. The seven arguments bind the
     * placeholders in order: organOrUserId, then user id, project id and moduleCode for the
     * anchor, then the same three for user2.
     */
    public void requestData(final Context context, final String moduleCode, final String organOrUserId, final boolean fromInOrOut) {
        // The body runs only on subscription. subscribeOn moves the database read to
        // Schedulers.io(), and observeOn brings the result back to the main thread for the view.
        Observable.create(new ObservableOnSubscribe<List<CommonUserTab>>() {

            @Override
            public void subscribe(ObservableEmitter<List<CommonUserTab>> e) throws Exception {
                Cursor list;
                if (fromInOrOut) {
                    //fromInOrOut 时按单位自身 id 查询，否则按上级 id 查询
                    list = LitePal.findBySQL(
                            "select user2.* from " +
                                    "CommonUserTab user JOIN CommonUserTab user2 on user2.parentId = user.organOrUserId AND user2.organOrContractorTypeCode = 6 " +
                                    "WHERE user.organOrUserId = ?" +
                                    "AND user.cUserId = ? AND user.cProjectId = ? AND user.moduleCode = ? AND user2.cUserId = ? AND user2.cProjectId = ? AND user2.moduleCode = ?",
                            organOrUserId, UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), moduleCode, UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), moduleCode);
                } else {
                    // With parentId as the anchor filter, the anchors are the children of
                    // organOrUserId, so the results sit two levels below it. The other branch
                    // starts from organOrUserId itself and returns rows one level below.
                    list = LitePal.findBySQL(
                            "select user2.* from " +
                                    "CommonUserTab user JOIN CommonUserTab user2 on user2.parentId = user.organOrUserId AND user2.organOrContractorTypeCode = 6 " +
                                    "WHERE user.parentId = ?" +
                                    "AND user.cUserId = ? AND user.cProjectId = ? AND user.moduleCode = ? AND user2.cUserId = ? AND user2.cProjectId = ? AND user2.moduleCode = ?",
                            organOrUserId, UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), moduleCode, UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), moduleCode);
                }
                List<CommonUserTab> tempList = new ArrayList<>();
                tempList = cursorToList(list, CommonUserTab.class);
                // One list is emitted and the stream is then completed, so the subscriber below
                // gets a single onNext.
                e.onNext(tempList);
                e.onComplete();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<CommonUserTab>>(new SubscriberOnNextListener<List<CommonUserTab>>() {
                    @Override
                    public void onNext(List<CommonUserTab> t) {
                        // The result arrives asynchronously, so the view is only called if one is
                        // still attached.
                        if (hasView()) {
                            getView().loadUserInfo(t);
                        }
                    }
                }, context));

    }

    public void requestData(final Context context, final String moduleCode, final List<String> userIdList) {
        // This is a where clause followed by its one argument, so only rows of this module are
        // loaded.
        String[] tjs = new String[]{"moduleCode = ?", moduleCode};
        CommonUserMgr.getInstance().getList(CommonUserTab.class, new ProgressSubscriber<List<CommonUserTab>>(new SubscriberOnNextListener<List<CommonUserTab>>() {
            @Override
            public void onNext(List<CommonUserTab> t) {
                List<CommonUserTab> selectList = new ArrayList<>();
                // Output order follows userIdList, not t. For ids [b, a] and rows a, b, the list
                // becomes [b, a]. Every row matching an id is added, so an id listed twice adds
                // its row twice before distinctListWithId runs.
                for (int i = 0; i < userIdList.size(); i++) {
                    for (CommonUserTab u : t) {
                        if (StringUtils.equalsStr(u.organOrUserId, userIdList.get(i))) {
                            selectList.add(u);
                        }
                    }
                }

                if (hasView()) {
                    getView().loadUserInfoFromId(CommonUserMgr.getInstance().distinctListWithId(selectList));
                }
            }
        }, context), tjs);
    }

    /**
     * Maps each cursor row to a new clazz instance by reflection. Each declared field reads the
     * column named by its lower-cased name, so a field named cUserId reads column "cuserid". Any
     * exception, including a missing column (index -1), makes the whole call return null rather
     * than a partial list. The cursor is closed before returning, in every case.
     */
    public static ArrayList cursorToList(Cursor cursor, Class clazz) {
        try {
            ArrayList arrayList = new ArrayList();
            // getDeclaredFields covers only fields declared on clazz itself, so inherited fields
            // keep their defaults.
            Field[] fields = clazz.getDeclaredFields();
            while (cursor.moveToNext()) {
                // newInstance needs an accessible no-argument constructor on clazz; without one
                // the call fails and returns null.
                Object obj = clazz.newInstance();
                for (Field field : fields) {
                    // This is required for private fields; otherwise field.set throws
                    // IllegalAccessException and the whole call returns null.
                    field.setAccessible(true);
                    String columnName = field.getName().toLowerCase();
                    Class<?> typeClass = field.getType();
                    Object value = null;
                    int index = cursor.getColumnIndex(columnName);
                    // A field whose type matches no case keeps value null. A reference type such
                    // as Long is then set to null, while a primitive such as float makes field.set
                    // throw, so the whole call returns null.
                    switch (typeClass.getSimpleName()) {
                        case "String":
                            value = cursor.getString(index);
                            break;
                        case "int":
                            value = cursor.getInt(index);
                            break;
                        case "Integer":
                            value = cursor.getInt(index);
                            break;
                        case "long":
                            value = cursor.getLong(index);
                            break;
                        case "Double":
                            value = cursor.getDouble(index);
                            break;
                        case "boolean":
                            // Any nonzero stored integer maps to true: a stored 2 becomes true,
                            // and only 0 becomes false.
                            int booleanTemp = cursor.getInt(index);
                            value = true;
                            if (booleanTemp == 0) {
                                value = false;
                            }
                            break;
                    }
                    field.set(obj, value);
                }
                arrayList.add(obj);
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }


    }
}
