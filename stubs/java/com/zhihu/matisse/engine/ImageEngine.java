// Stand-in for Matisse (com.zhihu.matisse), which no registry serves here.
package com.zhihu.matisse.engine;

/**
 * 选图界面的图片加载器。forResult 使用系统选择器，不需要加载缩略图，故无成员。
 */
public interface ImageEngine {
}
