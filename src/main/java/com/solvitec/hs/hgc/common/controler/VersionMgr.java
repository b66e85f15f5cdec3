/*
 * Downloads an update APK into a fixed file under the external Pictures folder through a
 * background service, and later installs that same file. apkPath is static and set only by
 * downloadAPK, so installApk relies on an earlier downloadAPK call in the same process.
 */
package com.solvitec.hs.hgc.common.controler;

import android.content.Context;
import android.os.Environment;

import com.solvitec.hs.hgc.common.model.Version;
import com.solvitec.hs.hgc.updata.AppUpdateUtils;
import com.solvitec.hs.hgc.updata.MyIntentService;
import com.solvitec.hs.hgc.updata.UpdateManager;

import java.io.File;

public class VersionMgr {
    private static String apkPath;

    public static void installApk(Context context) {
        AppUpdateUtils.installApp(context,new File(apkPath));
    }

    public static void downloadAPK(Context context,Version mAppUpdateDTO) {
        if (mAppUpdateDTO == null) return;
        UpdateManager.isLoading = true;
        String saveFilePath = Environment.getExternalStorageDirectory() + "/Pictures/";
        apkPath = saveFilePath + "yunwuguan.apk";
        MyIntentService.startUpdateService(context, mAppUpdateDTO.versionDownLoadUrl, apkPath);
    }
}
