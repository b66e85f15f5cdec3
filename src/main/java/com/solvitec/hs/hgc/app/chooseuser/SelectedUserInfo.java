/*
 * A Serializable holder for a selection, plus static helpers that turn a list of CommonUserTab
 * entries into ids and display text. Whenever ListUtils.isNotEmpty rejects the list, the helpers
 * return an empty list or an empty string. The getFirst* helpers read only the entry at index 0.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import com.cg.baseproject.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectedUserInfo implements Serializable {

    public int moudleCode;
    public List<CommonUserTab> userList = new ArrayList<>();

    /**
     * Keeps the input order and keeps duplicates. For two entries with ids "1" and "1", it returns
     * ["1", "1"].
     */
    public static List<String> getId(List<CommonUserTab> userList) {
        List<String> idList = new ArrayList<>();
        if (ListUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                idList.add(userList.get(i).organOrUserId);
            }
        }
        return idList;
    }

    public static String getFirstId(List<CommonUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).organOrUserId;
        } else {
            return "";
        }
    }

    public static String getFirstCompanyId(List<CommonUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).companyId;
        } else {
            return "";
        }
    }

    /**
     * Each entry is written as name(desc), joined by "、", with no separator after the last one.
     * For example, two entries give "A(x)、B(y)". A null userDesc prints as "(null)" through string
     * concatenation.
     */
    public static String getName(List<CommonUserTab> userList) {
        StringBuilder content = new StringBuilder();
        if (ListUtils.isNotEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                if (userList.size() - 1 == i) {
                    content.append(userList.get(i).organOrUserName);
                    content.append("(" + userList.get(i).userDesc + ")");
                } else {
                    content.append(userList.get(i).organOrUserName);
                    content.append("(" + userList.get(i).userDesc + ")");
                    content.append("、");
                }
            }
        }
        return content.toString();
    }

    /**
     * Uses the same name(desc) form as getName, but only for the first entry, so the result never
     * contains "、".
     */
    public static String getFirstName(List<CommonUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).organOrUserName + "(" + userList.get(0).userDesc + ")";
        } else {
            return "";
        }
    }

    public static String getFirstCompanyName(List<CommonUserTab> userList) {
        if (ListUtils.isNotEmpty(userList)) {
            return userList.get(0).companyName;
        } else {
            return "";
        }
    }

}
