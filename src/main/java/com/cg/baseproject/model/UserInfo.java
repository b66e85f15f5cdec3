/*
 * Serializable record of one user's account, login, project, company and contractor details, kept
 * as public mutable fields that callers read and write directly.
 */
package com.cg.baseproject.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public int userId; //用户id

    public String userName; //用户名

    public String loginName; //用户登录名

    /**
     * The password and token are ordinary fields, so they are written out whenever this object is
     * serialized.
     */
    public String password; //用户密码

    public String mobile; //用户电话

    public String token; //用户token

    public String userDesc;

    public String projectCompanyName; //所属项目公司名称

    public int projectId; //项目id

    public String projectName;

    public String busUserUuid;

    public int busContractorId;

    public String userDeptName;

    public String businessName;

    public String entCode;

    public int busBusinessId;

    public String userPostName;

    public String userCompanyName;

    public int userNature;

    public int shakeFlag;

    public int contractorType;   //承包商类型

    public boolean isWifiNotAuto;
}
