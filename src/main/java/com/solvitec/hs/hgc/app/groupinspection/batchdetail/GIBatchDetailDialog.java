/*
 * Plain dialog whose content view is inflated from a layout id the caller passes; the caller then
 * finds and wires the returned view's children before showing it.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class GIBatchDetailDialog extends Dialog {
    public GIBatchDetailDialog(Context context) {
        super(context);
    }

    public View createView(Context context, int resId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent means the root's layout_ attributes are not applied.
        View view = inflater.inflate(resId, null);
        setContentView(view);
        return view;
    }
}
