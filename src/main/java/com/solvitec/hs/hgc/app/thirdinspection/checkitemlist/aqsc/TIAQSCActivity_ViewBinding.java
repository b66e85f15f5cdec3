/*
 * Connects TIAQSCActivity's annotated fields to the views in its layout and sends clicks on the
 * change icon and the template name to onViewClicked. The constructor must run after the layout is
 * set, because each lookup requires its view to exist. unbind undoes all of this, and can do so
 * only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.aqsc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

public class TIAQSCActivity_ViewBinding implements Unbinder {
  private TIAQSCActivity target;

  private View ivChangeClick;
  private View tvTemplateNameClick;

  public TIAQSCActivity_ViewBinding(TIAQSCActivity target) {
    // Uses the window's decor view as the root of the search, so any view in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TIAQSCActivity_ViewBinding(final TIAQSCActivity target, View source) {
    this.target = target;

    target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing, and its message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    ivChangeClick = view;
    // Debounced so that a rapid repeat click does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
    target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
    tvTemplateNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TIAQSCActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view hierarchy.
    target.tvBatchName = null;
    target.ivChange = null;
    target.tvTemplateName = null;
    target.tvCheckedNum = null;
    target.tvTotalNum = null;
    target.progressBarJindu = null;
    target.rlvContent = null;
    target.tvTag = null;
    target.tvRate = null;
    target.etSearch = null;
    target.llScore = null;

    // The listeners are removed as well, so the views no longer point back at the activity through
    // these inner classes.
    ivChangeClick.setOnClickListener(null);
    ivChangeClick = null;
    tvTemplateNameClick.setOnClickListener(null);
    tvTemplateNameClick = null;
  }
}
