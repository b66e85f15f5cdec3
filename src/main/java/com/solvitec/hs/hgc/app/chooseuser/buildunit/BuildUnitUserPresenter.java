/*
 * Loads one level of the organisation tree for a module and groups it for the two-level list.
 * requestData builds a selection with ? placeholders for CommonUserMgr, asking either for
 * first-level entries or for the children of parentId. The callback sorts the results into
 * company, department and user groups before handing them to the view.
 */
package com.solvitec.hs.hgc.app.chooseuser.buildunit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BuildUnitUserPresenter extends BasePresenter<IBuildUnitUserView> {

    public void requestData(Context context, String moudleCode, boolean firstLevelFlag, String parentId) {
        String[] param;
        // In first-level mode parentId is not part of the query, so it may be null or empty.
        if (firstLevelFlag) {
            param = new String[]{"moduleCode = ? and organNature = ? and firstLevelFlag = ?",
                    moudleCode, "0", "1"};
        } else {
            param = new String[]{"moduleCode = ? and organNature = ? and parentId = ?",
                    moudleCode, "0", parentId};
        }

        CommonUserMgr.getInstance().getList(CommonUserTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<CommonUserTab>>() {
            @Override
            public void onNext(List<CommonUserTab> tabs) {
                // An empty or null result still reaches the view as an empty list, clearing what
                // was shown.
                List<UserTreeEntity> mDatas = new ArrayList<>();
                if (ListUtils.isNotEmpty(tabs)) {
                    UserTreeEntity gsEntity = new UserTreeEntity("公司");
                    UserTreeEntity bmEntity = new UserTreeEntity("部门");
                    UserTreeEntity rEntity = new UserTreeEntity("人员");

                    // Entries with a type code other than 2, 3 or 4 are dropped; e.g. codes [2, 4,
                    // 4] give a 公司 group of one and a 人员 group of two.
                    for (int i = 0; i < tabs.size(); i++) {
                        if (tabs.get(i).organOrContractorTypeCode == 2) {
                            gsEntity.userList.add(tabs.get(i));
                        } else if (tabs.get(i).organOrContractorTypeCode == 3) {
                            bmEntity.userList.add(tabs.get(i));
                        } else if (tabs.get(i).organOrContractorTypeCode == 4) {
                            rEntity.userList.add(tabs.get(i));
                        }
                    }

                    // Only non-empty groups are added, always in company, department, user order.
                    if (ListUtils.isNotEmpty(gsEntity.userList)) {
                        mDatas.add(gsEntity);
                    }
                    if (ListUtils.isNotEmpty(bmEntity.userList)) {
                        mDatas.add(bmEntity);
                    }
                    if (ListUtils.isNotEmpty(rEntity.userList)) {
                        mDatas.add(rEntity);
                    }
                }

                // Skipped when the view has already detached, since the response can arrive after
                // the screen closes.
                if (hasView()) {
                    getView().loadUserInfo(mDatas);
                }
            }
        }, context), param);
    }
}
