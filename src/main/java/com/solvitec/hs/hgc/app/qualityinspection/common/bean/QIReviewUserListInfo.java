/*
 * Describes one reviewer of a quality-inspection problem and that reviewer's result, with a helper
 * that gathers reviewer names.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.bean;

import com.cg.baseproject.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 品质巡检--问题的初验/终验人及其验收结果
 */
public class QIReviewUserListInfo implements Serializable {

    public int reviewUserId;             //验收人ID
    public String reviewUserName;        //验收人名称
    public String reviewRemark;          //验收说明
    public long reviewTime;              //验收时间
    public int reviewTypeCode;           //验收结果代码 1037541：通过；1037542：退回
    public String reviewTypeCodeName;    //验收结果名称
    public List<String> reviewAttachs;   //验收附件

    /**
     * 验收人名称集合，列表为空时为空集合
     */
    public static List<String> getName(List<QIReviewUserListInfo> list) {
        // Always returns a new list, never null. The order of the input is kept, and duplicates
        // and null names are copied as they are.
        List<String> names = new ArrayList<>();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                names.add(list.get(i).reviewUserName);
            }
        }
        return names;
    }
}
