/*
 * One defect picture group with an id, name, remark and picture list. EGengineeringTaskTab stores
 * a list of these as JSON in attachGroupListStr.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task;

import java.io.Serializable;
import java.util.List;

public class EGTAttachGroupInfo implements Serializable {
    /**
     * 缺陷组ID
     */
    public String groupId;
    /**
     * 缺陷名称
     */
    public String attachGroupName;
    /**
     * 缺陷描述
     */
    public String attachGroupRemark;

    public List<String> attachList;
    public int id;
}
