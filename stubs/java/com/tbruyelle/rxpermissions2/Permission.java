// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves here.
package com.tbruyelle.rxpermissions2;

/**
 * 单个权限的申请结果。
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** 被拒绝且系统仍会再次询问（未勾选“不再询问”）时为 true */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
