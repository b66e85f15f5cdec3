package com.solvitec.hs.hgc.app.qualityinspection.question.addqustion;

import java.io.Serializable;

/**
 * 内容页详情
 */
public class QICheckInfoEntity implements Serializable {
    public int qaInspectBatchId;  //质量检查id
    public int busCheckItemId;    //检查项id
    public String itemDirectoryName;//目录名称
    public String itemName;//内容名称
    /**
     * Only 1 makes a photo mandatory when a question is submitted.
     */
    public int openPictureFlag; // 是否开启拍照	0 为没开启 1开启
    public int itemClassify;// 内容类型	1 文本、2 单选、3 多选、4数字、 5 图片、6 引用、7 质量登记 、8 隐蔽 9 安全登记
    public String itemGuideHTML;// 巡查指引
}
