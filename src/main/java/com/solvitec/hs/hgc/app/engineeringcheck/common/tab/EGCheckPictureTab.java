/*
 * Sample picture row persisted through LitePalSupport, giving a picture id, name and remark under
 * a check item. Both ids are Strings here, while EGCheckItemTab stores its check item id as an
 * int.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * cUserId and cProjectId come from UserMgr at construction time, recording the current user and
 * project.
 */
public class EGCheckPictureTab extends LitePalSupport {

    /**
     * id
     */
    public int id;


    /**
     * 强63 检查项ID
     */
    public String busCheckItemId;


    /**
     * 强23检查项示范图片ID
     */
    public String busCheckPictureId;


    /**
     * 图片名称
     */
    public String checkPictureName;


    /**
     * 图片说明
     */
    public String checkPictureRemark;


    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
