/*
 * Carries one completion acceptance record id, fixed at construction.
 */
package com.solvitec.hs.hgc.app.workcomplete.detail;

public class GetCompleteDetailParam {

    public GetCompleteDetailParam(int ctCompleteId) {
        this.ctCompleteId = ctCompleteId;
    }

    private int ctCompleteId;
}
