package com.solvitec.hs.hgc.app.groupinspection.checkitemlist;

import java.io.Serializable;

/**
 * 算分实体
 */

public class GICheckScoreBean implements Serializable{
    public String busCheckItemId;
    public String busCheckItemName;
    public String parentCheckItemId;
    public int itemInvolveFlag;     		//	是否不计分项  0：否 1：是
    /**
     * These are boxed Doubles. The activity passes them to BigDecimal.valueOf, so entries it reads
     * need non-null values.
     */
    public Double itemDeservedScore;      //应得分
    /**
     * 0 entries add to deserved and deducted totals. 1 entries add only to the rate sum.
     */
    public int itemDirectoryFlag;   		//	是否目录  1：目录 0：对照项
    public int itemSort;            		//	顺序
    public Double directoryScoringRate;     //得分率
    public int checkFlag;            		//是否检查   1:是 0:否
    public int checkQualifiedFlag;   		//检查是否合格 1:合格 0 :不合格
    public int deservedScoreFlag;           //应得分合格
    public Double deductionScore;      		//对照项扣分
    public String questionNum;             		//问题数量
    public int excellenceFlag;				//优秀标识
    public int checkNum;                    //应检查数量
}
