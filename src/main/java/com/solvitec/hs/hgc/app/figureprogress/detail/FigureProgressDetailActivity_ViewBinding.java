/*
 * Connects FigureProgressDetailActivity to its layout by finding R.id.card_jin under a root view
 * and storing it in jinDuCard. unbind clears it again.
 */
package com.solvitec.hs.hgc.app.figureprogress.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class FigureProgressDetailActivity_ViewBinding implements Unbinder {
  private FigureProgressDetailActivity target;

  public FigureProgressDetailActivity_ViewBinding(FigureProgressDetailActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FigureProgressDetailActivity_ViewBinding(FigureProgressDetailActivity target,
      View source) {
    this.target = target;

    target.jinDuCard = Utils.findRequiredViewAsType(source, R.id.card_jin, "field 'jinDuCard'", DetailCardView.class);
  }

  @Override
  public void unbind() {
    FigureProgressDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jinDuCard = null;
  }
}
