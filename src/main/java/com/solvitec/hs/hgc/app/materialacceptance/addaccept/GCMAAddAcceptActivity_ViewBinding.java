/*
 * Binds the activity's views and click handlers to their layout IDs and releases them again. The
 * constructor looks up each annotated view in the given root, assigns it to the activity field and
 * wires the four clickable views to the activity's onClick. unbind clears those fields and
 * listeners, and it may run only once per binding.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GCMAAddAcceptActivity_ViewBinding implements Unbinder {
  private GCMAAddAcceptActivity target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f0a0820;

  private View view7f0a07d2;

  private View view7f0a081c;

  private View view7f0a081b;

  public GCMAAddAcceptActivity_ViewBinding(GCMAAddAcceptActivity target) {
    // Binds against the window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GCMAAddAcceptActivity_ViewBinding(final GCMAAddAcceptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout has no view with this ID. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view7f0a0820 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, and
    // then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMaterial, "field 'tvMaterial' and method 'onClick'");
    target.tvMaterial = Utils.castView(view, R.id.tvMaterial, "field 'tvMaterial'", TextView.class);
    view7f0a07d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up, cast and assigned.
    target.cevInRemark = Utils.findRequiredViewAsType(source, R.id.cevInRemark, "field 'cevInRemark'", CountEditView.class);
    target.cevPartRemark = Utils.findRequiredViewAsType(source, R.id.cevPartRemark, "field 'cevPartRemark'", CountEditView.class);
    target.pgvAmount = Utils.findRequiredViewAsType(source, R.id.pgvAmount, "field 'pgvAmount'", PicGridView.class);
    target.pgvProve = Utils.findRequiredViewAsType(source, R.id.pgvProve, "field 'pgvProve'", PicGridView.class);
    target.pgvCheck = Utils.findRequiredViewAsType(source, R.id.pgvCheck, "field 'pgvCheck'", PicGridView.class);
    target.pgvScene = Utils.findRequiredViewAsType(source, R.id.pgvScene, "field 'pgvScene'", PicGridView.class);
    target.pgvDesign = Utils.findRequiredViewAsType(source, R.id.pgvDesign, "field 'pgvDesign'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSupervisor, "field 'tvSupervisor' and method 'onClick'");
    target.tvSupervisor = Utils.castView(view, R.id.tvSupervisor, "field 'tvSupervisor'", TextView.class);
    view7f0a081c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7f0a081b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.etBrand, "field 'etBrand'", EditText.class);
    target.etContractor = Utils.findRequiredViewAsType(source, R.id.etContractor, "field 'etContractor'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.llMaterialInfo = Utils.findRequiredViewAsType(source, R.id.llMaterialInfo, "field 'llMaterialInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GCMAAddAcceptActivity target = this.target;
    // A second unbind throws instead of clearing twice. The target is nulled first so the binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMaterial = null;
    target.cevInRemark = null;
    target.cevPartRemark = null;
    target.pgvAmount = null;
    target.pgvProve = null;
    target.pgvCheck = null;
    target.pgvScene = null;
    target.pgvDesign = null;
    target.tvSupervisor = null;
    target.tvSubmit = null;
    target.etBrand = null;
    target.etContractor = null;
    target.etAmount = null;
    target.llMaterialInfo = null;

    // Listeners are removed so the views stop calling into the released activity.
    view7f0a0820.setOnClickListener(null);
    view7f0a0820 = null;
    view7f0a07d2.setOnClickListener(null);
    view7f0a07d2 = null;
    view7f0a081c.setOnClickListener(null);
    view7f0a081c = null;
    view7f0a081b.setOnClickListener(null);
    view7f0a081b = null;
  }
}
