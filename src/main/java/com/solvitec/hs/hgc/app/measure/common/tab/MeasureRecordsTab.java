/*
 * Stores one measurement record locally and carries it to the detail page, which receives it as a
 * Serializable argument. The area values exist in two forms: measureAreaStr holds them as JSON and
 * measureAreas holds them as a list. setMeasureAreas keeps both in step, while getMeasureAreas
 * rebuilds the list from the JSON on each call. getStandardText turns the method code and the
 * stored bounds into the tolerance line, and num trims trailing zeros from each number it prints.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaInfo;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureMethodEnum;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 实测实量--测量记录：一个部位、一个检查项、一方（施工/监理/建设）的一次测量
 */
public class MeasureRecordsTab extends LitePalSupport implements Serializable {

    public int id;                          //主键
    public long actualMeasureId;            //测量记录ID（本地新建时为创建时间）
    public int busCheckItemId;              //检查项ID
    public String busCheckItemName;         //检查项名称
    public String measurePositionName;      //测量部位名称
    public int busProjectParaId;            //施工过程ID
    public String busBuildingId;            //楼栋ID
    public int busBuildingUnitId;           //单元ID
    public int busBuildingFloorId;          //楼层ID
    public int busBuildingRoomId;           //房间ID
    public String busPartPublicId;          //公区ID
    public String busHouseTypeId;           //户型图
    public int buildingType;                //楼栋类型
    public long measureTime;                //测量时间
    public String measureUserName;          //测量人
    public int buildMeasureFlag;            //建设单位测量 1是
    public int superviseMeasureFlag;        //监理单位测量 1是
    public int constructionMeasureFlag;     //施工单位测量 1是
    public int measureStatusCode;           //状态 MeasureRecordEnum
    public int measureTypeCode;             //测量模式 MeasureTypeEnum
    public int goodRateType;                //测量方法 MeasureMethodEnum
    public double goodMin;                  //合格范围
    public double goodMax;
    public double goodHeightMin;
    public double goodHeightMax;
    public double goodWidthMin;
    public double goodWidthMax;
    public double goodThickMin;
    public double goodThickMax;
    public int measureAreaNum;              //测区数
    public int measurePointNum;             //测点数
    public int unqualifiedPointNum;         //超差点数
    public double qualifiedRate;            //合格率（%）
    public int busContractorId;             //责任单位
    public String busContractorName;
    public int rectifyUserId;               //整改人
    public String rectifyUserName;
    public String rectifyUserDesc;
    public int isChange;                    //1：本地有改动待上传
    /**
     * 各测区测量值：本地表里存json(measureAreaStr)，同步包和上传用列表(measureAreas)
     */
    public String measureAreaStr;
    public List<AmAreaInfo> measureAreas;

    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    /**
     * Parses measureAreaStr only and ignores the measureAreas field, so a list assigned directly
     * to that field is not seen here until setMeasureAreas writes the JSON. A null parse result
     * becomes an empty list, so callers can iterate without a null check.
     */
    public List<AmAreaInfo> getMeasureAreas() {
        List<AmAreaInfo> list = JsonHelper.fromJsonToList(measureAreaStr, new TypeToken<List<AmAreaInfo>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setMeasureAreas(List<AmAreaInfo> list) {
        measureAreas = list;
        // The JSON string is what getMeasureAreas reads back, so both fields are set together
        // here.
        measureAreaStr = JsonHelper.toJson(list);
    }

    /**
     * 合格标准的说明，按测量方法
     */
    public String getStandardText() {
        // WID_HEI and KJJS share one text; for example, width -5..5 and height -3..3 give "宽 -5 ~
        // 5，高 -3 ~ 3".
        if (goodRateType == MeasureMethodEnum.WID_HEI.getCode() || goodRateType == MeasureMethodEnum.KJJS.getCode()) {
            return "宽 " + range(goodWidthMin, goodWidthMax) + "，高 " + range(goodHeightMin, goodHeightMax);
        } else if (goodRateType == MeasureMethodEnum.WID_HEI_THIN.getCode()) {
            return "宽 " + range(goodWidthMin, goodWidthMax) + "，高 " + range(goodHeightMin, goodHeightMax)
                    + "，厚 " + range(goodThickMin, goodThickMax);
        } else if (goodRateType == MeasureMethodEnum.HEI.getCode()) {
            // The level method reads goodMin as the single-point limit and goodMax as the area
            // limit, and shows both as upper bounds.
            return "单点偏差≤" + num(goodMin) + "，测区偏差≤" + num(goodMax);
        } else if (goodRateType == MeasureMethodEnum.FZX.getCode()) {
            return "测区极差≤" + num(goodMax);
        } else if (goodRateType == MeasureMethodEnum.MAX_OFFSET.getCode()) {
            return "测区最大偏差≤" + num(goodMax);
        } else if (goodRateType == MeasureMethodEnum.NORMAL_AND_DESIGN.getCode()) {
            return "与设计值偏差 " + range(goodMin, goodMax);
        }
        // Any code not matched above, including 0, falls back to the general goodMin/goodMax
        // range.
        return range(goodMin, goodMax);
    }

    private static String range(double min, double max) {
        return num(min) + " ~ " + num(max);
    }

    /**
     * 数值去掉末尾的0，如 5.0 显示为 5
     */
    public static String num(double value) {
        // valueOf goes through the double's shortest string form, so 2.50 prints as 2.5 and 100.0
        // prints as 100. toPlainString avoids the 1E+2 form that stripTrailingZeros alone would
        // give.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
