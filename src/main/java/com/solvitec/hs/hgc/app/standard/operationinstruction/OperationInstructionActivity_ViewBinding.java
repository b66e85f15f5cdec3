/*
 * Looks up the activity's four bound views by id and assigns them to its fields, then clears those
 * fields on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. Each lookup is required, so a layout missing one of
 * these ids fails binding with an exception naming the field.
 */
package com.solvitec.hs.hgc.app.standard.operationinstruction;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class OperationInstructionActivity_ViewBinding implements Unbinder {
  private OperationInstructionActivity target;

  @UiThread
  public OperationInstructionActivity_ViewBinding(OperationInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationInstructionActivity_ViewBinding(OperationInstructionActivity target,
      View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperationInstructionActivity target = this.target;
    // Bindings can be cleared only once: target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views from the released layout.
    target.search = null;
    target.tablayout = null;
    target.rlvContent = null;
    target.llYinying = null;
  }
}
