/*
 * Looks up tv_empty_hit under the given root view, stores it in the fragment's hitTV field, and
 * drops that reference again on unbind.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.questionfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class EGQuestionFragment_ViewBinding implements Unbinder {
  private EGQuestionFragment target;

  public EGQuestionFragment_ViewBinding(EGQuestionFragment target, View source) {
    this.target = target;

    target.hitTV = Utils.findRequiredViewAsType(source, R.id.tv_empty_hit, "field 'hitTV'", TextView.class);
  }

  @Override
  public void unbind() {
    EGQuestionFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hitTV = null;
  }
}
