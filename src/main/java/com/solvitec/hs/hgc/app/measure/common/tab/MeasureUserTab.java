/*
 * One candidate rectifier row with identity, type, avatar and company fields. cUserId and
 * cProjectId come from UserMgr at construction and are separate from userId, which identifies the
 * listed person.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--人员（整改人可选范围），字段与EGUserTab同名以便复制
 */
public class MeasureUserTab extends LitePalSupport {

    public int id;                          //主键
    public int userId;                      //用户ID
    public int userType;                    //人员类型 1内部
    public String userName;                 //人员姓名
    public String userUrl;                  //人员头像
    public int companyId;                   //单位ID
    public String companyName;              //单位名称
    public String userDesc;                 //描述
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
