// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle.core;

/**
 * 可选中的涂鸦元素（文字、贴图）；本替身只画手绘笔迹，不产生此类元素。
 */
public interface IDoodleSelectableItem {
}
