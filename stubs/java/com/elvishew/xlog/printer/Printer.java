// Stand-in for XLog (com.elvishew.xlog), which no registry serves here.
package com.elvishew.xlog.printer;

/**
 * 日志输出目标。
 */
public interface Printer {
    void println(int logLevel, String tag, String msg);
}
