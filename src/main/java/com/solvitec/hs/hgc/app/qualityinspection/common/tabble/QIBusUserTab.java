/*
 * Holds one user entry with name, description, URL, company and user type, stamped at construction
 * with the logged-in user and project ids from UserMgr.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class QIBusUserTab extends LitePalSupport implements Serializable {
    public int id;

    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String userDesc;
    public String userUrl;
    public String userName;
    public int userId;
    public int companyId;
    public String companyName;
    public int userType;

}
