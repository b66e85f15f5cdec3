/*
 * Locates the app's log files: a folder named xlog under the application's internal files dir,
 * with one file per day named by the current date.
 */
package com.hl.utils;

import com.cg.baseproject.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * XLog 日志文件：应用 files 目录下 xlog/，每天一个文件（yyyy-MM-dd.log）
 */
public class XLogUtil {

    public static final XLogUtil INSTANCE = new XLogUtil();

    private XLogUtil() {
    }

    public File getLogDir() {
        return new File(BaseApplication.getContext().getFilesDir(), "xlog");
    }

    /**
     * 当天的日志文件
     */
    public File getLogFile() {
        // The date is taken on each call, so a process running past midnight moves on to the next
        // day's file; the directory itself is not created here.
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + ".log";
        return new File(getLogDir(), name);
    }
}
