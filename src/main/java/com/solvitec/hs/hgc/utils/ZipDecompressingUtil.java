/*
 * Forwards zip extraction to the base library's utility, unpacking zipPath into outDir and passing
 * on its IOException.
 */
package com.solvitec.hs.hgc.utils;

import java.io.IOException;

/**
 * zip解压，同 com.cg.baseproject.utils.ZipDecompressingUtil
 */
public class ZipDecompressingUtil {

    public static void decompressing(String zipPath, String outDir) throws IOException {
        com.cg.baseproject.utils.ZipDecompressingUtil.decompressing(zipPath, outDir);
    }
}
