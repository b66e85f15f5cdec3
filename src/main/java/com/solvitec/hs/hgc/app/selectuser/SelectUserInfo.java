/*
 * Carries a chosen user list together with a module code, and offers static helpers that pull ids,
 * names or first-item fields out of any EGUserTab list. Each helper checks the list with
 * ListUtils.isNotEmpty and, when that fails, returns an empty list, 0 or "" instead of throwing.
 */
package com.solvitec.hs.hgc.app.selectuser;

import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectUserInfo implements Serializable {
    public List<EGUserTab> userList;//选择的用户数据

    public int moudleCode;
    { //创建的时候加载初始化数据
        // The instance initializer runs on every construction, so userList starts as an empty list
        // rather than null.
        userList = new ArrayList<>();
    }

    /**
     * 获取id集合
     * userList
     */
    public static List<Integer> getId(List<EGUserTab> userList) {
        // Ids come out in list order; an empty input yields an empty list, never null.
        List<Integer> userIds = new ArrayList<Integer>();
        if (ListUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                userIds.add(userList.get(i).userId);
            }

        }
        return userIds;
    }

    /**
     *
     * 获取第一个用户的id
     * @param userList
     * @return
     */
    public static Integer getFirstId(List<EGUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).userId;
        }
        // 0 stands for no user, so callers cannot tell it apart from a real user whose id is 0.
        return 0;
    }

    /**
     * 获取第一个用户的公司id
     * @param userList
     * @return
     */
    public static Integer getFirstCompanyId(List<EGUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).companyId;
        }
        return 0;
    }

    /**
     * 获取用户姓名集合
     * @param userList
     * @return
     */
    public static  String getName(List<EGUserTab> userList) {
        // Names are joined with "、" and no trailing separator. For names Li, Wang, Zhao the result
        // is "Li、Wang、Zhao", and a single user gives just that name.
        StringBuilder userNames = new StringBuilder();
        if (ListUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                if (userList.size() - 1 == i) {
                    userNames.append(userList.get(i).userName);
                } else {
                    userNames.append(userList.get(i).userName).append("、");
                }
            }
        }
        return userNames.toString();
    }

    /**
     * 获取第一个用户的姓名
     * @param userList
     * @return
     */
    public static  String getFirstName(List<EGUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).userName;
        }
        // Returns an empty string rather than null when there is no user.
        return "";
    }

    /**
     * 获取第一个用户的公司名称
     * @param userList
     * @return
     */
    public static  String getFirstCompanyName(List<EGUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).companyName;
        }
        return "";
    }
}
