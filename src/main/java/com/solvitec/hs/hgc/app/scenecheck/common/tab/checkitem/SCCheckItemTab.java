/*
 * LitePal row for one check item in a tree linked through parentCheckItemId and ordered by
 * itemSort. It holds the item's guide HTML and its section modification flag. It references its
 * default responsible unit, rectification user, re-inspection user and copy recipients as
 * associated rows.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * 场地检查--检查项(表)
 * <p>
 * 默认的责任单位、整改人、复验人（一对一）和抄送人（一对多）是关联表，需先保存它们再保存检查项，
 * 查询时用级联查询（isEager）一并取出。
 */
public class SCCheckItemTab extends LitePalSupport implements Serializable {

    public int id;                          //主键
    public int busCheckItemId;              //检查项ID
    public String busCheckItemName;         //检查项名称
    public String busCheckItemFullName;     //检查项全称
    public int busProjectParaId;            //标段ID
    public int parentCheckItemId;           //上级检查项ID，0为顶级
    public int itemSort;                    //排序
    public String itemGuideHTML;            //检查指引（HTML）
    public boolean paraModifySceneFlag;     //标段是否允许修改
    /**
     * Stamped from UserMgr at construction, as in the associated rows, so an item and its defaults
     * created together share the same user and project.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    /**
     * The three single defaults are separate LitePal objects, so each is saved as its own row
     * rather than stored in this table.
     */
    public SCCheckItemResponsibleUnitTab responsibleUnit;    //默认责任单位
    public SCCheckItemRemadeUserTab remadeUser;              //默认整改人
    public SCCheckItemReviewUserTab reviewUser;              //默认复验人
    public List<SCCheckItemCopyUserListTab> copyUserList;    //默认抄送人
}
