// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle;

/**
 * 笔迹形状；本替身只有手绘。
 */
public enum DoodleShape {
    HAND_WRITE
}
