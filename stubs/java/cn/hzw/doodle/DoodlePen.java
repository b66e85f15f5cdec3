// Stand-in for the Doodle library (cn.hzw.doodle), which no registry serves here.
package cn.hzw.doodle;

/**
 * 画笔；本替身只有普通画笔。
 */
public enum DoodlePen {
    BRUSH
}
