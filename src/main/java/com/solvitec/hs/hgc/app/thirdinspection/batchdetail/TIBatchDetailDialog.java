/*
 * Plain dialog whose content view is inflated from a layout id and returned, so the caller can
 * look up its widgets and attach listeners before show.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class TIBatchDetailDialog extends Dialog {

    public TIBatchDetailDialog(Context context) {
        super(context);
    }

    public View createView(Context context, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied.
        View view = inflater.inflate(layoutId, null);
        this.setContentView(view);
        return view;
    }
}
