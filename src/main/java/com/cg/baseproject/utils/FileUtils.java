/*
 * Local file work for attachments: checks, copies, deletes, zips and reads files with java.io, and
 * rewrites local paths into server paths after upload. All byte copying goes through one buffered
 * loop, and every stream opened here is closed by try-with-resources, also when copying throws.
 */
package com.cg.baseproject.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 是否为本机上存在的文件（不是网络地址）
     */
    public static boolean isLocalImg(String path) {
        // Any path starting with "http", https included, counts as remote without touching the
        // disk.
        return StringUtils.isNotEmpty(path) && !path.startsWith("http") && new File(path).exists();
    }

    /**
     * 复制文件，目标目录不存在时创建
     */
    public static void copyFile(String oldPath, String newPath) throws IOException {
        File target = new File(newPath);
        // Missing parent folders are created first so that FileOutputStream can create the target.
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(oldPath); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at end of stream, and only the bytes read in each pass are written.
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion; children
        // go first because File.delete removes only empty directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * 文件大小（字节），不存在时为0
     */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /**
     * 把目录下的文件打成zip（条目为文件名）；目录不存在或为空时删除旧的zip，不生成新的
     */
    public static void ZipFolder(String srcDir, String zipPath) throws IOException {
        File zipFile = new File(zipPath);
        if (zipFile.exists()) {
            // The old zip is deleted before listing, so one kept inside srcDir is not packed into
            // the new one.
            zipFile.delete();
        }
        File[] files = new File(srcDir).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        if (zipFile.getParentFile() != null && !zipFile.getParentFile().exists()) {
            zipFile.getParentFile().mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // Only top-level regular files are packed and subfolders are skipped; entries use
                // bare names, which cannot repeat within one folder.
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    /**
     * 读取文本文件（UTF-8），读取失败时为null
     */
    public static String readFileContent(String path) {
        try (InputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing file and a read error both give null.
            return null;
        }
    }

    /**
     * 资源包上传后替换附件地址：本地路径换成"服务器目录/文件名"，网络地址不变
     *
     * @param httpPath 上传返回的服务器目录（tmpPath）
     * @param paths    附件路径，为null时返回空列表
     */
    public static List<String> dealHttpPath(String httpPath, List<String> paths) {
        List<String> result = new ArrayList<>();
        if (paths == null) {
            return result;
        }
        // Puts exactly one slash between folder and name; "files/up" with "/sdcard/a.jpg" gives
        // "files/up/a.jpg", and a null httpPath leaves just "a.jpg".
        String dir = httpPath == null ? "" : httpPath.endsWith("/") ? httpPath : httpPath + "/";
        for (String path : paths) {
            // Null, empty and remote entries pass through unchanged, so the output stays aligned
            // position by position with the input.
            if (StringUtils.isEmpty(path) || path.startsWith("http")) {
                result.add(path);
            } else {
                result.add(dir + new File(path).getName());
            }
        }
        return result;
    }

    /**
     * 同{@link #dealHttpPath(String, List)}
     */
    public static List<String> transUrl(String httpPath, List<String> paths) {
        return dealHttpPath(httpPath, paths);
    }
}
