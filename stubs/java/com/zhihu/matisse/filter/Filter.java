// Stand-in for Matisse (com.zhihu.matisse), which no registry serves here.
package com.zhihu.matisse.filter;

/**
 * 选图过滤条件的基类。forResult 使用系统选择器，过滤条件不参与选择。
 */
public abstract class Filter {

    /** 1 KB 的字节数 */
    public static final int K = 1024;
}
