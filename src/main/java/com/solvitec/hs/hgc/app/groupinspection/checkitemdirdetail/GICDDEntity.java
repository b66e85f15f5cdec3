/*
 * Holds the child check items listed under a check item directory, each with its name and weight
 * percentage.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdirdetail;

import java.util.ArrayList;
import java.util.List;

public class GICDDEntity {

    //下级检查项列表
    public List<CheckItem> childItemList = new ArrayList<>();

    // 检查项.
    public static class CheckItem {
        //检查子项名称
        public String busCheckItemName;
        //权重比例
        public Double weightPercent;
    }
}
