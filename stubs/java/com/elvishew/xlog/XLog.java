// Stand-in for XLog (com.elvishew.xlog), which no registry serves here.
package com.elvishew.xlog;

import android.util.Log;

import com.elvishew.xlog.printer.Printer;

/**
 * 日志：写到 android.util.Log，标签 X-LOG。
 */
public class XLog {

    private static final String TAG = "X-LOG";

    private static Printer[] printers = new Printer[0];

    /** 日志另外交给这些 Printer（如写文件）。 */
    public static void init(Printer... p) {
        printers = p;
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
        for (Printer printer : printers) {
            printer.println(Log.INFO, TAG, msg);
        }
    }
}
