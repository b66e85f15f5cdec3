/*
 * Response wrapper holding the operation records returned for one request.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import java.util.List;

public class OperateRecordEntity {
    public List<OperateRecordInfo> list;
}
