/*
 * Carries a single application id as the parameter object of a request; the class has no getter.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

public class GetWorkStartDetailParam {
    private int ctNodeStartApplyId;

    public GetWorkStartDetailParam(int ctNodeStartApplyId) {
        this.ctNodeStartApplyId = ctNodeStartApplyId;
    }
}
