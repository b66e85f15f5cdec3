/*
 * Serializable profile of the signed-in user with the ids of their current project, business and
 * contractor. It also carries the modules they may open, as top-level beans whose children are
 * stored permission rows, plus a flat list of permitted function codes.
 */
package com.solvitec.hs.hgc.common.model;

import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息及模块权限（requestUserInfo1 返回）
 */
public class UserPermisionInfo implements Serializable {
    public int busUserId;
    public String busUserUuid;
    public String userName;
    public String userLoginName;
    public String userMobile;
    public String userDesc;
    public String headImage;
    public int userNature;
    public int contractorType;
    public String userPostName;
    public String userDeptName;
    public String userCompanyName;
    public int busProjectId;
    public String projectName;
    public String projectCompanyName;
    public int busBusinessId;
    public String businessName;
    public int busContractorId;
    public int shakeFlag; //抖一抖参数
    public List<UserModuleListBean> userModuleList; //模块及其子模块
    public List<String> moduleCodeList; //有权限的功能编码

    /**
     * One top-level module with its child rows; its moduleCode is an int, while moduleCodeList
     * holds codes as strings.
     */
    public static class UserModuleListBean implements Serializable {
        public int moduleCode;
        public String moduleName;
        public String iconName;
        public List<UserPermisionTab> children;
    }
}
