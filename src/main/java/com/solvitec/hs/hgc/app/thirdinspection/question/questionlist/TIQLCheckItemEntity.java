/*
 * Check item node from the check item request: a top-level item with an id, a name and one level
 * of children.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questionlist;

import java.util.List;

public class TIQLCheckItemEntity {
    public String busCheckItemId;
    public String busCheckItemName;
    public List<ChildrenBean> childrenList;
    public static class ChildrenBean {
        public String busCheckItemId;
        public String busCheckItemName;
    }
}
