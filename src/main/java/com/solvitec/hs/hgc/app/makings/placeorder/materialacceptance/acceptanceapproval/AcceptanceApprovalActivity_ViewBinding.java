/*
 * Connects an AcceptanceApprovalActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's matching field. It also attaches a debounced
 * click listener to eight of those views, and all eight forward to the activity's single
 * onViewClicked method. The binding keeps the activity and each clickable view in its own fields,
 * so that unbind can later null every activity field and detach those listeners. Binding must
 * happen after the layout is in place, and unbind may succeed only once.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;

/**
 * Implements ButterKnife's Unbinder so the owner can release the views when the screen is torn
 * down. One instance serves one activity for one bind and unbind cycle.
 */
public class AcceptanceApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which is how a second unbind is detected.
   */
  private AcceptanceApprovalActivity target;

  /**
   * Each of these eight fields keeps a clickable view only so that unbind can remove its listener.
   * They are set in the constructor and cleared in unbind.
   */
  private View view2131296574;

  private View view2131296592;

  private View view2131297245;

  private View view2131296983;

  private View view2131296972;

  private View view2131296974;

  private View view2131296973;

  private View view7f0a0988;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set,
   * or the first required lookup fails.
   */
  public AcceptanceApprovalActivity_ViewBinding(AcceptanceApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's required lookups throw IllegalStateException, naming the field, when an id is
   * absent or the view has the wrong type. A layout change that drops or retypes one of these ids
   * therefore fails here, not later as a null field.
   */
  public AcceptanceApprovalActivity_ViewBinding(final AcceptanceApprovalActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    // Clickable views are first fetched untyped, so the same View can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297245 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so the activity tells the clicks apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.tvFirstEntry = Utils.findRequiredViewAsType(source, R.id.tv_first_entry, "field 'tvFirstEntry'", TextView.class);
    target.llFirstEntry = Utils.findRequiredViewAsType(source, R.id.ll_first_entry, "field 'llFirstEntry'", LinearLayout.class);
    // cbItem and the other plain fields get no listener here; any reaction to them must be wired
    // in the activity itself.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    target.llLastEntry = Utils.findRequiredViewAsType(source, R.id.ll_last_entry, "field 'llLastEntry'", LinearLayout.class);
    target.cvMaterial = Utils.findRequiredViewAsType(source, R.id.cv_material, "field 'cvMaterial'", CollectionView.class);
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerEmptyView.class);
    target.llChildMaterial = Utils.findRequiredViewAsType(source, R.id.ll_child_material, "field 'llChildMaterial'", LinearLayout.class);
    target.cvOver = Utils.findRequiredViewAsType(source, R.id.cv_over, "field 'cvOver'", CollectionView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSumQualifiedAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_qualified_amount, "field 'tvSumQualifiedAmount'", TextView.class);
    target.tvCurrentQualifiedAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_qualified_amount, "field 'tvCurrentQualifiedAmount'", TextView.class);
    target.tvSumOverAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_over_amount, "field 'tvSumOverAmount'", TextView.class);
    target.tvCurrentOverAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_over_amount, "field 'tvCurrentOverAmount'", TextView.class);
    target.llChildOver = Utils.findRequiredViewAsType(source, R.id.ll_child_over, "field 'llChildOver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductManager = Utils.findRequiredViewAsType(source, R.id.tv_productManager, "field 'tvProductManager'", TextView.class);
    // Each check-user row pairs a text view for the chosen person with a clickable container. The
    // click is registered on the container, not on the text.
    view = Utils.findRequiredView(source, R.id.ll_productManager, "field 'llProductManager' and method 'onViewClicked'");
    target.llProductManager = Utils.castView(view, R.id.ll_productManager, "field 'llProductManager'", LinearLayout.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_projectManager, "field 'tvProjectManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_projectManager, "field 'llProjectManager' and method 'onViewClicked'");
    target.llProjectManager = Utils.castView(view, R.id.ll_projectManager, "field 'llProjectManager'", LinearLayout.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSupplierCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_supplierCheckUser, "field 'tvSupplierCheckUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_supplierCheckUser, "field 'llSupplierCheckUser' and method 'onViewClicked'");
    target.llSupplierCheckUser = Utils.castView(view, R.id.ll_supplierCheckUser, "field 'llSupplierCheckUser'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvConstructCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_constructCheckUser, "field 'tvConstructCheckUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_constructCheckUser, "field 'llConstructCheckUser' and method 'onViewClicked'");
    target.llConstructCheckUser = Utils.castView(view, R.id.ll_constructCheckUser, "field 'llConstructCheckUser'", LinearLayout.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSupervisorCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_supervisorCheckUser, "field 'tvSupervisorCheckUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_supervisorCheckUser, "field 'llSupervisorCheckUser' and method 'onViewClicked'");
    target.llSupervisorCheckUser = Utils.castView(view, R.id.ll_supervisorCheckUser, "field 'llSupervisorCheckUser'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChoosePerson = Utils.findRequiredViewAsType(source, R.id.llChoosePerson, "field 'llChoosePerson'", LinearLayout.class);
    target.tvSumCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_cut_money, "field 'tvSumCutMoney'", TextView.class);
    target.tvCurrentCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_cut_money, "field 'tvCurrentCutMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0a0988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run in order, so a missing id aborts the constructor with the earlier fields already
    // set and the later ones untouched.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
  }

  /**
   * Releases the views in three steps: it clears the target first, then each bound field, then
   * each listener.
   */
  @Override
  public void unbind() {
    AcceptanceApprovalActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the activity even if a
    // later step throws.
    this.target = null;

    target.tvOrderNo = null;
    target.tvProjectName = null;
    target.tvWorkerName = null;
    target.tvProviderName = null;
    target.tvDate = null;
    target.tvFirstEntry = null;
    target.llFirstEntry = null;
    target.cbItem = null;
    target.llLastEntry = null;
    target.cvMaterial = null;
    target.rvMaterial = null;
    target.llChildMaterial = null;
    target.cvOver = null;
    target.tvTotal = null;
    target.tvSumQualifiedAmount = null;
    target.tvCurrentQualifiedAmount = null;
    target.tvSumOverAmount = null;
    target.tvCurrentOverAmount = null;
    target.llChildOver = null;
    target.tvApply = null;
    target.tvProductManager = null;
    target.llProductManager = null;
    target.tvProjectManager = null;
    target.llProjectManager = null;
    target.tvSupplierCheckUser = null;
    target.llSupplierCheckUser = null;
    target.tvConstructCheckUser = null;
    target.llConstructCheckUser = null;
    target.tvSupervisorCheckUser = null;
    target.llSupervisorCheckUser = null;
    target.llChoosePerson = null;
    target.tvSumCutMoney = null;
    target.tvCurrentCutMoney = null;
    target.tvSave = null;
    target.llOperate = null;

    // Listeners are removed from the views themselves because the anonymous listeners capture the
    // activity. Nulling the fields alone would leave the views still referencing it.
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view7f0a0988.setOnClickListener(null);
    view7f0a0988 = null;
  }
}
