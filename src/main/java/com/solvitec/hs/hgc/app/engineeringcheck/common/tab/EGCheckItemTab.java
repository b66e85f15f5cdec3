/*
 * Check item row persisted through LitePalSupport. It holds the item's process parameter, parent
 * item, assigned units and users, guide HTML, sort order, acceptance flags and building depth. Its
 * default contractors live as EGDefaultContractorTab rows, which getEGDefaultContractorTab reads
 * back by querying the database, not by reading the busContractor field.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * cUserId and cProjectId are read from UserMgr each time an instance is constructed, so a new row
 * records the user and project signed in at that moment.
 */
public class EGCheckItemTab extends LitePalSupport implements Serializable {

    /**
     * id
     */
    public int id;


    /**
     * 强63 检查项ID
     */
    public int busCheckItemId;


    /**
     * 强23 参数ID
     */
    public int busProjectParaId;


    /**
     * 父级强63检查项ID
     */
    public int parentCheckItemId;


    /**
     * 接收单位ID
     */
    public int receiveContractorId;


    /**
     * 接收单位名称
     */
    public String receiveContractorName;


    /**
     * 接收人ID
     */
    public int receiveUserId;


    /**
     * 接收人名称
     */
    public String receiveUserName;


    /**
     * 监理用户ID
     */
    public int supervisionUserId;


    /**
     * 监理用户名称
     */
    public String supervisionUserName;


    /**
     * 责任人ID
     */
    public int responsibleUserId;


    /**
     * 责任人名称
     */
    public String responsibleUserName;


    /**
     * 区域接取用户ID
     */
    public int areaAcceptanceUserId;


    /**
     * 区域接取用户名称
     */
    public String areaAcceptanceUserName;


    /**
     * 检查项指南
     */
    public String itemGuideHTML;


    /**
     * 排序码
     */
    public int itemSort;


    /**
     * 是否需要整改通知
     */
    public boolean isNeedReceive;


    /**
     * 是否需要业主代表最终验收
     */
    public boolean isNeedAcceptance;


    /**
     * 检查项所属的区域深度
     */
    public int itemBuildingDepth;


    /**
     * 检查项所属区域深度
     */
    public String itemBuildingDepthName;


    /**
     * 指定检查角色list
     */
    public List<String> userRole;

    /**
     * 检查项名称
     */
    public String busCheckItemName;


    /**
     * 检查项全称
     */
    public String busCheckItemFullName;

    /**
     * Runs a fresh query on every call for contractor rows whose EGCheckItemTab_id column equals
     * this row's id, passed as a string; the busContractor list is never consulted. If id was
     * never set it is 0, so the query matches rows holding 0 in that column.
     */
    public List<EGDefaultContractorTab> getEGDefaultContractorTab() {
        return LitePal.where("EGCheckItemTab_id = ?", String.valueOf(id)).find(EGDefaultContractorTab.class);
    }

    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();


    /**
     * 默认承包单位集合
     */
    public List<EGDefaultContractorTab> busContractor;

}
