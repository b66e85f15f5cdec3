// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle.core;

/**
 * 涂鸦画板；本替身中只有 DoodleView 一种实现。
 */
public interface IDoodle {
}
