package com.solvitec.hs.hgc.common.model.bean;

import com.cg.baseproject.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 人员（审核人、检查人、抄送人等）。ApplyUserBean, ReportUserBean and ReviewUsersBean are the same
 * record under the names their screens use.
 */
public class CheckUserBean implements Serializable {
    public int userId;
    public String userName;
    public String userDesc;

    /**
     * The names joined with "、" in list order; an empty string for a null or empty list.
     */
    public static String getName(List<? extends CheckUserBean> userList) {
        StringBuilder builder = new StringBuilder();
        if (ListUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                if (i > 0) {
                    builder.append("、");
                }
                builder.append(userList.get(i).userName);
            }
        }
        return builder.toString();
    }

    /**
     * The user ids in list order; an empty list for a null or empty list.
     */
    public static List<Integer> getId(List<? extends CheckUserBean> userList) {
        List<Integer> ids = new ArrayList<>();
        if (ListUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                ids.add(userList.get(i).userId);
            }
        }
        return ids;
    }
}
