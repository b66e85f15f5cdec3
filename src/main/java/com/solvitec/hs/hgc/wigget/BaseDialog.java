package com.solvitec.hs.hgc.wigget;

import android.content.Context;

import com.solvitec.hs.hgc.app.thirdinspection.batchdetail.TIBatchDetailDialog;

/**
 * Dialog whose content is a layout: createView(context, layoutId) sets it and returns the view.
 * The same dialog stands in the tree as TIBatchDetailDialog, so this name reuses it.
 */
public class BaseDialog extends TIBatchDetailDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
