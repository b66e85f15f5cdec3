/*
 * Filter values the batch screen fills and the presenter reads for each query.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchlist;

public class TIBatchListParam {
    public String keyWord;
    public String type;
    public String status;
    public String beginTime;
    public String endTime;
}
