/*
 * Parameter object carrying one integer id, set once through the constructor.
 */
package com.solvitec.hs.hgc.app.value.detail;

public class GetValueDetailParam {
    private int ctCompleteId;

    public GetValueDetailParam(int ctCompleteId) {
        this.ctCompleteId = ctCompleteId;
    }
}
