/*
 * Maps a SelectUserEnum to a module code, and loads the saved common users for a module to hand to
 * the view. getModuleCode sorts the enum values into three prefix groups, each with its own code.
 * requestData queries CommonUserMgr with a moduleCode condition. Its callback then keeps only
 * users whose ids appear in the given list, in that list's order, and passes the result through
 * distinctListWithId. The view gets the result only if one is still attached when the callback
 * runs.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectUserPresenter extends BasePresenter<ISelectUserView> {


    /**
     * SC_ values map to "200102", TI_ values to "200901", and GI_ values to "200902". Any other
     * value, including null (every == check is false), returns "". For example, TI_ZGR returns
     * "200901" and GI_CYR returns "200902".
     */
    public String getModuleCode(SelectUserEnum code) {
        if (code == SelectUserEnum.SC_CSR ||
                code == SelectUserEnum.SC_FYR ||
                code == SelectUserEnum.SC_JCR ||
                code == SelectUserEnum.SC_PCFZR ||
                code == SelectUserEnum.SC_ZGR) {
            return "200102";
        } else if (code == SelectUserEnum.TI_PCFZR ||
                code == SelectUserEnum.TI_XMFZR ||
                code == SelectUserEnum.TI_CSR ||
                code == SelectUserEnum.TI_DQZYR ||
                code == SelectUserEnum.TI_XJDWFZR ||
                code == SelectUserEnum.TI_XJR ||
                code == SelectUserEnum.TI_ZGR ||
                code == SelectUserEnum.TI_CYR) {
            return "200901";
        } else if (code == SelectUserEnum.GI_PCFZR ||
                code == SelectUserEnum.GI_JTFZR ||
                code == SelectUserEnum.GI_DQZYR ||
                code == SelectUserEnum.GI_CSR ||
                code == SelectUserEnum.GI_XJDWFZR ||
                code == SelectUserEnum.GI_XJR ||
                code == SelectUserEnum.GI_ZGR ||
                code == SelectUserEnum.GI_CYR) {
            return "200902";
        } else {
            return "";
        }
    }


    public void requestData(Context context, String moduleCode, final List<String> userIdList) {
        // The array holds a selection clause with one placeholder, then the value bound to it. It
        // is passed as the last argument of getList.
        String[] whereCondition = {"moduleCode = ?", moduleCode};
        CommonUserMgr.getInstance()
                .getList(CommonUserTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<CommonUserTab>>() {
                    @Override
                    public void onNext(List<CommonUserTab> commonUserTabs) {
                        List<CommonUserTab> userTabList = new ArrayList<>();
                        //双循环匹配，达到顺序一致
                        for (int i = 0; i < userIdList.size(); i++) {
                            for (CommonUserTab userTab : commonUserTabs) {
                                if (StringUtils.equalsStr(userTab.organOrUserId, userIdList.get(i))) {
                                    userTabList.add(userTab);
                                }
                            }
                        }
                        // The callback can run after the view is detached, so delivery is skipped
                        // rather than calling a missing view.
                        if (hasView()) {
                            getView().loadUserInfo(
                                    CommonUserMgr.getInstance().distinctListWithId(userTabList));
                        }
                    }
                }, context), whereCondition);
    }

}
