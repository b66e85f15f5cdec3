/*
 * Holds one project's batch settings, namely the chosen inspection date and inspectors. It is
 * serializable so a list of them can travel in an intent extra.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch;

import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 功    能：记录 巡检项目对应（人、时间）信息
 */
public class GIConfigEntity implements Serializable {

    public String busProjectId;     // 工程项目id
    public String projectName;      // 工程项目名称
    /**
     * Zero means no date has been picked yet.
     */
    public long inspectTime;        // 巡检时间
    public List<CommonUserTab> userList = new ArrayList<>();  // 巡检人
}
