/*
 * One flat score record per check item or reference directory; the list screen filters these
 * records by itemDirectoryFlag and checkFlag to sum deserved and deducted scores.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist;

import java.io.Serializable;

public class TICheckScoreBean implements Serializable {

    public String busCheckItemId;
    public String busCheckItemName;
    public int checkFlag;
    /**
     * These boxed fields are unboxed through BigDecimal.valueOf when summed, so they must be
     * non-null for the rows that get summed.
     */
    public Double deductionScore;
    public Double directoryScoringRate;
    public Double itemDeservedScore;
    public int itemDirectoryFlag;//是否是参考目录  1：参考目录  0：检查项
    public int itemInvolveFlag;//是否参与得分计算  1：不参与  0：参与
    public int itemSort;
    public String parentCheckItemId;
    public String questionNum;

    public int checkNum;//检查数量
    public int deservedScoreFlag;
    public int excellenceFlag;
    public int checkQualifiedFlag;//是否合格    1：合格    0：不合格
}
