/*
 * Describes one copy recipient of a scene-check problem, with helpers that split a recipient list
 * into its ids and its names.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.question;

import com.cg.baseproject.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 场地检查--问题的抄送人
 */
public class SCQuestionCopyUseInfo implements Serializable {

    public int copyUserId;           //抄送人ID
    public String copyUserName;      //抄送人名称

    /**
     * 抄送人ID集合，列表为空时为空集合
     */
    public static List<Integer> getId(List<SCQuestionCopyUseInfo> list) {
        // Always returns a new list in input order, never null; ids are boxed as they are,
        // including duplicates.
        List<Integer> ids = new ArrayList<>();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).copyUserId);
            }
        }
        return ids;
    }

    /**
     * 抄送人名称集合，列表为空时为空集合
     */
    public static List<String> getName(List<SCQuestionCopyUseInfo> list) {
        // Always returns a new list in input order, never null; null names and duplicates are
        // copied as they are.
        List<String> names = new ArrayList<>();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                names.add(list.get(i).copyUserName);
            }
        }
        return names;
    }
}
