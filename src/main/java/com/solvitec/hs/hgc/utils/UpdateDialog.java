/*
 * Decides whether to offer an app update and, when the user confirms, hands the download to
 * VersionMgr. The server's version string is compared with the installed version name for equality
 * only.
 */
package com.solvitec.hs.hgc.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.DialogUtils;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.solvitec.hs.hgc.common.controler.VersionMgr;
import com.solvitec.hs.hgc.common.model.Version;
import com.solvitec.hs.hgc.updata.UpdateManager;

/**
 * 版本更新提示
 */
public class UpdateDialog {

    /**
     * Offers the update when the server names a download and a version other than the installed
     * one; confirming starts the download (once at a time).
     */
    public static void checkUpdate(final Activity activity, final Version version) {
        // Nothing is offered without a download url, and no dialog is shown on an activity that is
        // already finishing.
        if (version == null || StringUtils.isEmpty(version.versionDownLoadUrl) || activity.isFinishing()) {
            return;
        }
        // Exact string match, e.g. server "1.2.0" against installed "1.2.0" stops here, while
        // "1.2.1" goes on to the dialog.
        if (StringUtils.equalsStr(version.versionNum, QMUIPackageHelper.getAppVersion(activity))) {
            return;
        }
        // The title appends the version, or nothing if it is null; an empty description falls back
        // to a default question.
        DialogUtils.showAlert(activity, "发现新版本" + StringUtils.nullToEmpty(version.versionNum),
                StringUtils.isEmpty(version.versionDesc) ? "是否立即更新？" : version.versionDesc,
                "立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag stops a second download from starting while one is running;
                        // this code only reads it.
                        if (UpdateManager.isLoading) {
                            ToastUtils.showShort("正在下载新版本，请稍候~");
                            return;
                        }
                        VersionMgr.downloadAPK(activity, version);
                        ToastUtils.showShort("开始下载新版本");
                    }
                }, "以后再说", new DialogInterface.OnClickListener() {
                    // Declining does nothing further, so nothing is remembered and a later check
                    // can prompt again.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }
}
