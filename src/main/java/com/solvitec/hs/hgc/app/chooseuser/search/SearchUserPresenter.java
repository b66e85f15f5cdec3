/*
 * Searches the locally stored contact table and the search-history table for the user-picking
 * screen and reports the results to an ISearchUserView. Each query method builds a LitePal-style
 * parameter array: the where clause goes first and the remaining elements fill its placeholders in
 * order. The array goes to CommonUserMgr along with a ProgressSubscriber, and the returned rows
 * are shaped into groups or a short list for the view. Deleting and saving history run on an io
 * thread via RxJava and deliver their outcome on the main thread. Every callback checks hasView()
 * first, so results that arrive after the view has gone are dropped.
 */
package com.solvitec.hs.hgc.app.chooseuser.search;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SearchRecordTab;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchUserPresenter extends BasePresenter<ISearchUserView>{


    /**
     * 搜索通讯录
     * @param context
     * @param moudleCode 模块号
     * @param organOrUserName
     * @param contractorTypeCode 联系人类型code
     * @param isContractor 是否搜索承建商
     * @param contractorType 上级id，不为空时按上级筛选
     */
    public void requestData(Context context, String moudleCode, String organOrUserName, int contractorTypeCode, boolean isContractor, String contractorType) {
        // Three filters are possible. With isContractor, the search takes organ rows whose nature
        // is 1 and whose type code is not 4031. Otherwise it matches the given type code, and also
        // the parent id when contractorType is non-empty. The name is wrapped in % so it matches
        // anywhere; for example, "Li" becomes "%Li%".
        String sql;
        String[] sqlParams;
        if (isContractor) {
            sql = "moduleCode = ? and organOrUserName like ? and organNature = ? and organOrContractorTypeCode != ?";
            // The clause itself sits at index 0 and the values follow in placeholder order;
            // numeric codes are passed as strings.
            sqlParams = new String[]{sql, moudleCode, "%" + organOrUserName + "%", "1", "4031"};
        } else if (StringUtils.isNotEmpty(contractorType)) {
            sql = "moduleCode = ? and organOrUserName like ? and organOrContractorTypeCode = ? and parentId = ?";
            sqlParams = new String[]{sql, moudleCode, "%" + organOrUserName + "%", "" + contractorTypeCode, contractorType};
        } else {
            sql = "moduleCode = ? and organOrUserName like ? and organOrContractorTypeCode = ?";
            sqlParams = new String[]{sql, moudleCode, "%" + organOrUserName + "%", "" + contractorTypeCode};
        }

        CommonUserMgr.getInstance().getList(CommonUserTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<CommonUserTab>>() {
            @Override
            public void onNext(List<CommonUserTab> userTabList) {
                List<UserTreeEntity> groupList = new ArrayList<>();

                // Contractor results are split by type code: 6 goes to the staff group and 5 to
                // the company group. Any other row goes to the type group only if it is flagged
                // first level, and rows that match none of these are left out. All three groups
                // are added even when empty, in the order staff, company, type.
                if (isContractor) {
                    UserTreeEntity userGroup = new UserTreeEntity("承建商人员");
                    UserTreeEntity companyGroup = new UserTreeEntity("承建商");
                    UserTreeEntity typeGroup = new UserTreeEntity("承建商类型");

                    List<CommonUserTab> tempUserList = new ArrayList<>();
                    List<CommonUserTab> tempCompanyList = new ArrayList<>();
                    List<CommonUserTab> tempTypeList = new ArrayList<>();
                    for (CommonUserTab tab : userTabList) {
                        if (tab.organOrContractorTypeCode == 6) {//如果是人员
                            tempUserList.add(tab);
                        } else if (tab.organOrContractorTypeCode == 5) {//如果是承建商
                            tempCompanyList.add(tab);
                        } else if (tab.firstLevelFlag){
                            tempTypeList.add(tab);
                        }
                    }
                    userGroup.userList.addAll(tempUserList);
                    companyGroup.userList.addAll(tempCompanyList);
                    typeGroup.userList.addAll(tempTypeList);

                    groupList.add(userGroup);
                    groupList.add(companyGroup);
                    groupList.add(typeGroup);
                } else {
                    // Outside contractor mode, every returned row goes into a single staff group,
                    // so the view receives exactly one group.
                    UserTreeEntity userGroup = new UserTreeEntity("人员");
                    userGroup.userList.addAll(userTabList);
                    groupList.add(userGroup);
                }

                if (hasView()) {
                    getView().loadUserInfo(groupList);
                }
            }
        },context) , sqlParams);
    }


    /**
     * 获取搜索记录
     * @param context
     * @param moudleCode
     * @param contractorTypeCode 联系人类型：4-建设单位，4031-监理单位，6-承包商人员
     */
    public void requestRecordData(Context context, String moudleCode, int contractorTypeCode) {
        // History is filtered by module and search type and ordered newest first, so the first
        // rows are the latest searches.
        String[] sqlParams = new String[3];
        sqlParams[0] = "moduleCode = ? and searchType = ? order by searchTime desc";
        sqlParams[1] = moudleCode;
        // Type codes map to stored search types: 4 becomes "1", 4031 becomes "2" and 6 becomes
        // "3". Any other code is stored as its own digits, so 7 stays "7". saveRecord uses the
        // same mapping, which keeps stored and queried values in step.
        if (contractorTypeCode == 4) {
            sqlParams[2] = "1";
        } else if (contractorTypeCode == 4031){
            sqlParams[2] = "2";
        } else if (contractorTypeCode == 6){
            sqlParams[2] = "3";
        } else {
            sqlParams[2] = "" + contractorTypeCode;
        }

        CommonUserMgr.getInstance().getList(SearchRecordTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<SearchRecordTab>>() {
            @Override
            public void onNext(List<SearchRecordTab> searchRecordTabList) {
                // Only the first five rows are kept; with 8 rows, indices 0 to 4 are copied and
                // the rest are skipped. A null or empty result yields an empty list, and the view
                // is still called with it.
                List<SearchRecordTab> newList = new ArrayList<>();
                if (ListUtils.isNotEmpty(searchRecordTabList)) {
                    for (int i = 0; i < searchRecordTabList.size(); i++) {
                        if (i < 5) {
                            newList.add(searchRecordTabList.get(i));
                        }
                    }
                }

                if (hasView()) {
                    getView().loadRecordInfo(newList);
                }
            }
        },context) ,sqlParams);
    }

    /**
     * 删除单条搜索记录
     * @param context
     * @param recordTab
     */
    public void deleteRecord(Context context, SearchRecordTab recordTab) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // delete() returns the number of rows removed, so success means at least one row
                // went away.
                e.onNext(recordTab.delete() > 0);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())//指定在子线程中进行任务
                .observeOn(AndroidSchedulers.mainThread())//指定在主线程中订阅
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (hasView()){
                            getView().deleteResult(isSuccess);
                        }
                    }
                },context));
    }

    /**
     * 保存搜索记录
     * @param context
     * @param moudleCode
     * @param seracchName
     * @param searchType 搜索类型：4-建设单位，4031-监理单位，6-承包商人员
     */
    public void saveRecord(Context context, String moudleCode, String seracchName, int searchType) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                String[] sqlParams = new String[5];
                // Looks up this user's history for the current project, module and type.
                sqlParams[0] = "cUserId = ? and cProjectId = ? and moduleCode = ? and searchType = ? ";
                sqlParams[1] = "" + UserMgr.getInstance().getUserId();
                sqlParams[2] = "" + UserMgr.getInstance().getProjectId();
                sqlParams[3] = moudleCode;
                // Same code-to-type mapping as requestRecordData, so the lookup matches the values
                // that were saved.
                if (searchType == 4) {
                    sqlParams[4] = "1";
                } else if (searchType == 4031){
                    sqlParams[4] = "2";
                } else if (searchType == 6){
                    sqlParams[4] = "3";
                } else {
                    sqlParams[4] = "" + searchType;
                }

                List<SearchRecordTab> searchList = LitePal.where(sqlParams).find(SearchRecordTab.class);

                // Every stored row with the same text gets its time refreshed to now, which moves
                // it to the top of the newest-first history. tab.update(tab.id) writes the row
                // back by its id.
                boolean exit = false;
                for (SearchRecordTab tab : searchList) {
                    if (StringUtils.equalsStr(seracchName, tab.searchStr)) {
                        tab.searchTime = System.currentTimeMillis();
                        tab.update(tab.id);
                        exit = true;
                    }
                }

                // When no row matched, a new record is built with the module, the mapped type and
                // the current time; save() reports whether the insert succeeded.
                if (!exit) {
                    SearchRecordTab tab = new SearchRecordTab();
                    tab.searchStr = seracchName;
                    tab.moduleCode = moudleCode;
                    if (searchType == 4) {
                        tab.searchType = "1";
                    } else if (searchType == 4031){
                        tab.searchType = "2";
                    } else if (searchType == 6){
                        tab.searchType = "3";
                    } else {
                        tab.searchType = "" + searchType;
                    }
                    tab.searchTime = System.currentTimeMillis();
                    e.onNext(tab.save());
                    e.onComplete();
                }
                // When a new record was inserted, the emitter has already completed, so this true
                // is ignored; it reaches the subscriber only in the refresh case.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())//指定在子线程中进行任务
                .observeOn(AndroidSchedulers.mainThread())//指定在主线程中订阅
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        hasView();
                    }
                },context));
    }
}
