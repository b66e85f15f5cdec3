/*
 * Plain holder for one measuring area. Being Serializable lets a MeasureRecordsTab that carries
 * these lists be passed as a fragment argument.
 */
package com.solvitec.hs.hgc.app.measure.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 实测实量：一个测区（名称、设计值、测点数及各测点的值）
 */
public class AmAreaInfo implements Serializable {
    public String measureAreaName;
    /**
     * 设计值，只有带设计值的测量方法使用
     */
    public String designValue;
    /**
     * 测点数（宽高类方法为每一类的测点数）
     */
    public int measureNum;
    public List<AmAreaValueInfo> measureAreaValues;
}
