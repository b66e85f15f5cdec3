/*
 * Extracts every entry of a zip file under a target directory, creating folders as needed and
 * overwriting existing files, after checking that each entry's resolved path stays inside that
 * directory.
 */
package com.cg.baseproject.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * zip解压
 */
public class ZipDecompressingUtil {

    private ZipDecompressingUtil() {
    }

    /**
     * 把zip解压到目录中，同名文件被覆盖
     *
     * @param zipPath zip文件
     * @param outDir  目标目录，不存在时创建
     */
    public static void decompressing(String zipPath, String outDir) throws IOException {
        File dir = new File(outDir);
        // The trailing separator makes the prefix test exact, so a sibling folder such as outDir +
        // "2" is not taken as inside outDir.
        String dirPath = dir.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                // Canonical paths resolve ".." and links, so a name like "../x" that lands outside
                // the directory stops the extraction with IOException; entries written before it
                // stay on disk.
                if (!target.getCanonicalPath().startsWith(dirPath)) {
                    throw new IOException("zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            }
        }
    }
}
