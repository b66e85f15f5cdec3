/*
 * Request body for a password change: the user id plus the old and new passwords, all set by the
 * constructor.
 */
package com.solvitec.hs.hgc.app.main.changepassword;

/**
 * 修改密码参数
 */
public class ChangePWParam {
    public int busUserId;
    public String oldPassword;
    public String newPassword;

    public ChangePWParam(int busUserId, String oldPassword, String newPassword) {
        this.busUserId = busUserId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
