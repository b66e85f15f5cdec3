/*
 * Settings for one check item within a construction process: measuring-location depth, method
 * code, tolerance bounds, number of areas, and the default contractor and rectifier.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 实测实量--检查项：测量部位深度、测量方法及合格标准、默认责任单位与整改人
 */
public class MeasureCheckItemTab extends LitePalSupport implements Serializable {

    public int id;                          //主键
    public int busCheckItemId;              //检查项ID
    public int busProjectParaId;            //施工过程ID
    public String busCheckItemFullName;     //检查项全称
    public int itemBuildingDepth;           //测量部位深度 MeasureCheckTypeEnum
    public int goodRateType;                //测量方法 MeasureMethodEnum
    /**
     * Only some bound pairs matter for a given goodRateType. The record-side getStandardText, for
     * example, reads the width, height and thickness pairs only for the width/height methods.
     */
    public double goodMix;                  //合格下限（水平标高：单点允许偏差）
    public double goodMax;                  //合格上限（水平标高：测区允许偏差）
    public double goodHeightMin;            //高度合格范围
    public double goodHeightMax;
    public double goodWidthMin;             //宽度合格范围
    public double goodWidthMax;
    public double goodThickMin;             //厚度合格范围
    public double goodThickMax;
    public int measureAreaNum;              //测区数
    public int resContractorId;             //责任单位
    public String resContractorName;
    public int rectifierUserId;             //整改人
    public String rectifierUserName;
    public String rectifierUserDesc;
    /**
     * Filled from UserMgr when the object is constructed, as in the other measuring tables.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
