/*
 * Request body for a figure-progress submission; busProjectId is read from UserMgr when the object
 * is constructed, not when it is sent.
 */
package com.solvitec.hs.hgc.app.figureprogress.add;

import com.cg.baseproject.manager.UserMgr;

import java.util.List;

public class AddFigureProgressParam {
    public int busProjectId = UserMgr.getInstance().getProjectId();//项目id
    public String buildingType;//部位
    public String ratio;  //进度
    public String remark; //备注
    public List<String> attachments;
}
