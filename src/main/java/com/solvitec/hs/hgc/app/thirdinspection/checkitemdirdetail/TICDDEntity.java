/*
 * Holds child check items, each with a weight percentage and a name; the list starts empty rather
 * than null.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdirdetail;

import java.util.ArrayList;
import java.util.List;

public class TICDDEntity {
    public List<CheckItem> childItemList = new ArrayList<>();
    public static class CheckItem{
//        权重
        public Double weightPercent;
//        分项名称
        public String busCheckItemName;
    }
}
