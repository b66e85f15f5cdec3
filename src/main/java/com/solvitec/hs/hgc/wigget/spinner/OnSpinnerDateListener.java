/*
 * The one callback through which a date picker hands back its result.
 */
package com.solvitec.hs.hgc.wigget.spinner;

/**
 * DateSpinner确定或重置后回调
 */
public interface OnSpinnerDateListener {
    void getDate(DateSearchBean dateSearchBean);
}
