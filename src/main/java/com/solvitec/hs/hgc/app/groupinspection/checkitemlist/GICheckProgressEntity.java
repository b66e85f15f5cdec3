package com.solvitec.hs.hgc.app.groupinspection.checkitemlist;

/**
 * @describe 检查进度entity
 */
public class GICheckProgressEntity {
    /**
     * A plain holder of two counts, with no checks or logic of its own.
     */
    public int checkNum;    //检查数量
    public int allNum;      //总数量
}
