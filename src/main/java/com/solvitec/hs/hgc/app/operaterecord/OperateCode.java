/*
 * Named integer constants used as operation codes.
 */
package com.solvitec.hs.hgc.app.operaterecord;

public class OperateCode {
    public static final int JDJH = 1041002;//技底交核
    public static final int JGYS = 1041041;//竣工验收
}
