/*
 * Holds one entry of the list picker. The three public fields are set once in the constructor and
 * can be reassigned afterwards.
 */
package com.solvitec.hs.hgc.wigget.spinner;

/**
 * CustomListSpinner的一项
 */
public class SpinnerInfo {
    public String id;
    public String name;
    public String count; // 数量，不为空时显示在名字后面

    public SpinnerInfo(String id, String name, String count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
