// Stand-in for the androids utility library (cn.forward.androids.utils), which no registry serves here.
package cn.forward.androids.utils;

import java.io.Closeable;
import java.io.IOException;

public class Util {

    /**
     * 关闭流，忽略 null 和关闭时的异常。
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
