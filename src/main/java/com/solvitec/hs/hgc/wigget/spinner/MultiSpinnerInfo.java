/*
 * One entry of a two-level picker, where child holds the second-level entries of the same type and
 * starts empty.
 */
package com.solvitec.hs.hgc.wigget.spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomGridSpinner的一项，child是第二级
 */
public class MultiSpinnerInfo {
    public String id;
    public String name;
    public List<MultiSpinnerInfo> child = new ArrayList<>();

    public MultiSpinnerInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
