/*
 * Holds the business list for a mobile login. Each entry is Serializable because the list travels
 * as an intent extra, and each entry's two flags drive how its list row is drawn.
 */
package com.solvitec.hs.hgc.app.main.login;

import java.io.Serializable;
import java.util.List;

/**
 * 手机号登录可选的企业列表
 */
public class LoginBusinessEntity {

    public List<BusinessListBean> businessList;

    public static class BusinessListBean implements Serializable {
        public int busBusinessId;
        public String busBusinessName;
        public String busBusinessCode;
        public boolean isCurrent; //当前所在企业
        public boolean isCheck;   //列表中选中
    }
}
