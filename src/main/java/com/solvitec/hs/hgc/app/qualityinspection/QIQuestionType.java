package com.solvitec.hs.hgc.app.qualityinspection;

/**
 * 质量问题获得方式
 */

public class QIQuestionType {
    /**
     * 奖罚
     */
    public static final int DEDUCT = 1128541;
    /**
     * 加分
     */
    public static final int REWARD = 1128542;
    /**
     * 按质索工
     */
    public static final int AQSC = 1128543;
    /**
     * 五方会商
     */
    public static final int WMSG = 1128544;
    /**
     * 根据方阵复制
     */
    public static final int GDFZ = 1128551;
    /**
     * 手动复制
     */
    public static final int SRFZ = 1128552;

}
