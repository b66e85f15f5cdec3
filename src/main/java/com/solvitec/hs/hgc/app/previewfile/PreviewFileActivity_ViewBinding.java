/*
 * Looks up the DocView, the image view and the empty-state text by id in the activity's view tree
 * and stores them in its fields. Unbind nulls those fields again. The one-argument constructor
 * searches from the window's decor view. Unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.solvitec.hs.hgc.app.previewfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.previewfile.SuperFileView.DocView;

public class PreviewFileActivity_ViewBinding implements Unbinder {
  private PreviewFileActivity target;

  @UiThread
  public PreviewFileActivity_ViewBinding(PreviewFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewFileActivity_ViewBinding(PreviewFileActivity target, View source) {
    this.target = target;

    // Each lookup fails when binding if the id is missing or the view found there has a different
    // type.
    target.mDocView = Utils.findRequiredViewAsType(source, R.id.mDocView, "field 'mDocView'", DocView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocView = null;
    target.ivImg = null;
    target.tvEmpty = null;
  }
}
