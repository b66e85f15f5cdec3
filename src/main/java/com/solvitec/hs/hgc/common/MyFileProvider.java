package com.solvitec.hs.hgc.common;

import androidx.core.content.FileProvider;

/**
 * 文件FileProvider
 */
public class MyFileProvider extends FileProvider {
}
