/*
 * Holds one re-inspector's entry on a site-check question, with the result code, remark, time and
 * attachments. Two static helpers project a list of entries into plain lists of ids or names, in
 * input order.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.question;

import com.cg.baseproject.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 场地检查--问题的复验人（及其复验结果）
 */
public class SCQuestionReviewUserInfo implements Serializable {

    public int reviewUserId;             //复验人ID
    public String reviewUserName;        //复验人名称
    public String reviewRemark;          //复验说明
    public long reviewTime;              //复验时间
    public int reviewTypeCode;           //复验结果代码 1037541：通过；1037542：退回
    public String reviewTypeCodeName;    //复验结果名称
    public List<String> reviewAttachs;   //复验附件

    /**
     * 复验人ID集合，列表为空时为空集合
     */
    public static List<Integer> getId(List<SCQuestionReviewUserInfo> list) {
        // Adds one entry per element, keeping duplicates and null names, so the result always
        // matches the input's size and order.
        List<Integer> ids = new ArrayList<>();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).reviewUserId);
            }
        }
        return ids;
    }

    /**
     * 复验人名称集合，列表为空时为空集合
     */
    public static List<String> getName(List<SCQuestionReviewUserInfo> list) {
        List<String> names = new ArrayList<>();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                names.add(list.get(i).reviewUserName);
            }
        }
        return names;
    }
}
