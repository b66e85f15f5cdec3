/*
 * One measured point of an area. valueType must stay within 0 to 3, because the detail page uses
 * it as an index into a four-entry label array.
 */
package com.solvitec.hs.hgc.app.measure.common.bean;

import java.io.Serializable;

/**
 * 实测实量：一个测点的测量值
 */
public class AmAreaValueInfo implements Serializable {
    /**
     * 测量值，未录入时为空
     */
    public String measureValue;
    /**
     * 是否超差：1超差，0合格
     */
    public int valueUnqualifiedFlag;
    /**
     * 测点在户型图上的位置（占图宽、高的比例，0表示未标注）
     */
    public double houseTypeX;
    public double houseTypeY;
    /**
     * 测量值类别，取MeasureValueView的Defult/WID/HEI/THIN
     */
    public int valueType;
}
