/*
 * Hands a downloaded apk to the system package installer through an ACTION_VIEW intent. The file
 * has to sit where the FileProvider with the authority below can share it.
 */
package com.solvitec.hs.hgc.updata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的安装包
 */
public class AppUpdateUtils {

    /**
     * Has to match the provider authority declared in the manifest, or getUriForFile throws.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.solvitec.hs.hgc.fileprovider";

    /**
     * Opens the system installer on the apk (through the FileProvider from Android 7 on).
     */
    public static void installApp(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
