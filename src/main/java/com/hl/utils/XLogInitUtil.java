package com.hl.utils;

import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.Printer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * XLog 初始化：日志写入 XLogUtil 的日志文件
 */
public class XLogInitUtil {

    public static final XLogInitUtil INSTANCE = new XLogInitUtil();

    private XLogInitUtil() {
    }

    /**
     * Deletes log files older than saveDays days, makes XLog also write to today's file when
     * isWriteFile is set, then hands the earlier days' files (complete logs, e.g. for upload) to
     * onLogFiles.
     */
    public void initWithWriteFile(boolean isWriteFile, int saveDays, Function1<List<File>, Unit> onLogFiles) {
        File dir = XLogUtil.INSTANCE.getLogDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long oldest = System.currentTimeMillis() - saveDays * 24L * 60 * 60 * 1000;
        File today = XLogUtil.INSTANCE.getLogFile();
        List<File> earlier = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.lastModified() < oldest) {
                    file.delete();
                } else if (!file.getName().equals(today.getName())) {
                    earlier.add(file);
                }
            }
        }
        if (isWriteFile) {
            XLog.init(new FilePrinter());
        }
        onLogFiles.invoke(earlier);
    }

    /**
     * 逐行追加到当天的日志文件
     */
    private static class FilePrinter implements Printer {
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA);

        @Override
        public synchronized void println(int logLevel, String tag, String msg) {
            try (Writer writer = new FileWriter(XLogUtil.INSTANCE.getLogFile(), true)) {
                writer.write(timeFormat.format(new Date()) + " " + logLevel + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                // A log line that can't be written is dropped.
            }
        }
    }
}
