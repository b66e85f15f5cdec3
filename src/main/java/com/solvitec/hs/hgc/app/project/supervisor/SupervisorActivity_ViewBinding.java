/*
 * Binds SupervisorActivity's search box, rlvContent list and llYinying layout by their ids, and
 * clears all three on unbind.
 */
package com.solvitec.hs.hgc.app.project.supervisor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class SupervisorActivity_ViewBinding implements Unbinder {
  private SupervisorActivity target;

  public SupervisorActivity_ViewBinding(SupervisorActivity target) {
    // The activity's window decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SupervisorActivity_ViewBinding(SupervisorActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message and casts to the field's type, so a missing
    // view or a changed view type in the layout fails at bind time.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupervisorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.search = null;
    target.rlvContent = null;
    target.llYinying = null;
  }
}
