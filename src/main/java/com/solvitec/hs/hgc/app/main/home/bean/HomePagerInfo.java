/*
 * Data for the home page: profile text for the signed-in user, two boolean display flags,
 * permission lists for modules and tabs, and news items that reuse the notice list entity.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import com.solvitec.hs.hgc.app.main.home.notice.NoticeEntity;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import java.util.List;

public class HomePagerInfo {

    public String headImage;//头像图片地址
    public String userName;//用户名称
    public String userCompanyName;//所属公司名称
    public String userDeptName;//所属部门名称
    public String userPostName;//所属岗位名称
    public String projectCompanyName;//项目公司名称
    public boolean isShowCYYW;
    public boolean isShowYWKB;
    public List<String> ywkbPermisionList;
    public List<UserPermisionTab> userPermisionTabs;//有权限的模块 tab

    public List<NoticeEntity.ListBean> zxzxList;//资讯中心数据集
}
