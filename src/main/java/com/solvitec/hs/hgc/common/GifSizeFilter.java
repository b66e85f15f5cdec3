/*
 * Stores the limits for filtering GIFs in Matisse picking: minimum width and height, and maximum
 * size in bytes.
 */
package com.solvitec.hs.hgc.common;

import com.zhihu.matisse.filter.Filter;

/**
 * Matisse 选图过滤：GIF 的最小宽高和最大字节数
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
