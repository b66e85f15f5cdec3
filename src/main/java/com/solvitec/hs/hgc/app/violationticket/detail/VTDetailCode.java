/*
 * Groups named integer constants for the deduction-ticket detail screen; the values are fixed
 * codes in two numeric runs, 1127521 to 1127527 and 1127581 to 1127587.
 */
package com.solvitec.hs.hgc.app.violationticket.detail;

public class VTDetailCode {
    public static final int SH = 1127521; // 审核
    public static final int ZS = 1127522; // 椎回
    public static final int TJSH = 1127523; // 提交审核
    public static final int CXTJSH = 1127524; // 重新提交审核
    public static final int XFKFD = 1127525; // 下发扣分单
    public static final int QRKFD = 1127526; // 签认扣分单
    public static final int HXKFD = 1127527; // 核销扣分单
    /**
     * Second run of codes, kept apart from the first seven.
     */
    public static final int KFDSC = 1127581; //扣分单审查
    public static final int KFDSH = 1127582; //扣分单审核
    public static final int KFDXF = 1127583; //扣分单下发
    public static final int KFDQR = 1127584; //扣分单签认
    public static final int KFDHX = 1127585; //扣分单核销
    public static final int DCL_KFDZF = 1127586; //终止待处理扣分单
    public static final int YTH_KFDZF = 1127587; //终止已退回扣分单
}
