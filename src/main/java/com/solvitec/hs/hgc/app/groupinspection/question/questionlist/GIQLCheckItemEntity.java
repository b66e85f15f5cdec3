/*
 * Holds one check item, with its id and name and one level of child items, used to build the
 * check-item filter.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questionlist;

import java.util.List;

public class GIQLCheckItemEntity {

    public String busCheckItemId;
    public String busCheckItemName;
    public List<ChildrenBean> childrenList;

    public static class ChildrenBean {

        public String busCheckItemId;
        public String busCheckItemName;
    }
}
