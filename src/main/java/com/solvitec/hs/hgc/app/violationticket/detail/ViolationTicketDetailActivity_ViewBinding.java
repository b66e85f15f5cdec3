/*
 * Wires the deduction-ticket detail activity to its layout: it finds 36 views by id, stores them
 * in the activity's fields, and routes clicks on eleven of them, the two operation buttons, the
 * track icons and the more-details link, to the single onViewClicked handler. Views that take a
 * listener are also kept in private fields so unbind can detach them. Construction needs the
 * layout already inflated, and unbind clears every field and listener exactly once.
 */
package com.solvitec.hs.hgc.app.violationticket.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class ViolationTicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ViolationTicketDetailActivity target;

  /**
   * Each private View below mirrors one clickable field so its listener can still be removed after
   * the activity's fields are nulled.
   */
  private View viewTvOprateLeft;

  private View viewTvOprateRight;

  private View viewIvKfdSc;

  private View viewIvKfdSh;

  private View viewIvKfdXf;

  private View viewIvKfdQr;

  private View viewIvKfdHx;

  private View viewIvKfdSc2;

  private View viewIvKfdSh2;

  private View viewIvKfdZf;

  private View viewTvDetailMore;

  public ViolationTicketDetailActivity_ViewBinding(ViolationTicketDetailActivity target) {
    // Lookups start from the window's decor view, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ViolationTicketDetailActivity_ViewBinding(final ViolationTicketDetailActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view between lookup, cast and listener
    // registration.
    View view;
    // Clickable views follow a fixed pattern: a required lookup whose message names both the field
    // and the handler, a typed cast, a private copy, and a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tvOprateLeft, "field 'tvOprateLeft' and method 'onViewClicked'");
    target.tvOprateLeft = Utils.castView(view, R.id.tvOprateLeft, "field 'tvOprateLeft'", TextView.class);
    viewTvOprateLeft = view;
    // Every listener forwards to the same onViewClicked, which must branch on the view id; rapid
    // repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The right operation button shares the handler with the left one, so only the view id
    // separates them.
    view = Utils.findRequiredView(source, R.id.tvOprateRight, "field 'tvOprateRight' and method 'onViewClicked'");
    target.tvOprateRight = Utils.castView(view, R.id.tvOprateRight, "field 'tvOprateRight'", TextView.class);
    viewTvOprateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without click handling use a combined find-and-cast that throws if the id is absent
    // or the type differs.
    target.llOprate = Utils.findRequiredViewAsType(source, R.id.llOprate, "field 'llOprate'", LinearLayout.class);
    // detTitle is a custom DetailTabView bound with no click handler.
    target.detTitle = Utils.findRequiredViewAsType(source, R.id.detTitle, "field 'detTitle'", DetailTabView.class);
    // First run of ImageView icons, ivKfdSc through ivKfdHx, each given the same click handler.
    view = Utils.findRequiredView(source, R.id.ivKfdSc, "field 'ivKfdSc' and method 'onViewClicked'");
    target.ivKfdSc = Utils.castView(view, R.id.ivKfdSc, "field 'ivKfdSc'", ImageView.class);
    viewIvKfdSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKfdSh, "field 'ivKfdSh' and method 'onViewClicked'");
    target.ivKfdSh = Utils.castView(view, R.id.ivKfdSh, "field 'ivKfdSh'", ImageView.class);
    viewIvKfdSh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKfdXf, "field 'ivKfdXf' and method 'onViewClicked'");
    target.ivKfdXf = Utils.castView(view, R.id.ivKfdXf, "field 'ivKfdXf'", ImageView.class);
    viewIvKfdXf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKfdQr, "field 'ivKfdQr' and method 'onViewClicked'");
    target.ivKfdQr = Utils.castView(view, R.id.ivKfdQr, "field 'ivKfdQr'", ImageView.class);
    viewIvKfdQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKfdHx, "field 'ivKfdHx' and method 'onViewClicked'");
    target.ivKfdHx = Utils.castView(view, R.id.ivKfdHx, "field 'ivKfdHx'", ImageView.class);
    viewIvKfdHx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container bound between the two icon runs; each lookup is independent, so this order has no
    // effect on behavior.
    target.llNormalTrack = Utils.findRequiredViewAsType(source, R.id.llNormalTrack, "field 'llNormalTrack'", LinearLayout.class);
    // Second run of icons, three in total, also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivKfdSc2, "field 'ivKfdSc2' and method 'onViewClicked'");
    target.ivKfdSc2 = Utils.castView(view, R.id.ivKfdSc2, "field 'ivKfdSc2'", ImageView.class);
    viewIvKfdSc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKfdSh2, "field 'ivKfdSh2' and method 'onViewClicked'");
    target.ivKfdSh2 = Utils.castView(view, R.id.ivKfdSh2, "field 'ivKfdSh2'", ImageView.class);
    viewIvKfdSh2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKfdZf, "field 'ivKfdZf' and method 'onViewClicked'");
    target.ivKfdZf = Utils.castView(view, R.id.ivKfdZf, "field 'ivKfdZf'", ImageView.class);
    viewIvKfdZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCancelTrack = Utils.findRequiredViewAsType(source, R.id.llCancelTrack, "field 'llCancelTrack'", LinearLayout.class);
    target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
    target.revDetail = Utils.findRequiredViewAsType(source, R.id.revDetail, "field 'revDetail'", RecyclerEmptyView.class);
    // The last clickable view; every binding after it is non-clickable.
    view = Utils.findRequiredView(source, R.id.tvDetailMore, "field 'tvDetailMore' and method 'onViewClicked'");
    target.tvDetailMore = Utils.castView(view, R.id.tvDetailMore, "field 'tvDetailMore'", TextView.class);
    viewTvDetailMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    // Card, audit and list views interleaved with LinearLayout containers, each an independent
    // typed lookup.
    target.dcvApply = Utils.findRequiredViewAsType(source, R.id.dcvApply, "field 'dcvApply'", DetailCardView.class);
    target.llSc = Utils.findRequiredViewAsType(source, R.id.llSc, "field 'llSc'", LinearLayout.class);
    target.dcvSubmit = Utils.findRequiredViewAsType(source, R.id.dcvSubmit, "field 'dcvSubmit'", DetailCardView.class);
    target.davCheck = Utils.findRequiredViewAsType(source, R.id.davCheck, "field 'davCheck'", DetailAuditView.class);
    target.llSh = Utils.findRequiredViewAsType(source, R.id.llSh, "field 'llSh'", LinearLayout.class);
    target.dcvNotice = Utils.findRequiredViewAsType(source, R.id.dcvNotice, "field 'dcvNotice'", DetailCardView.class);
    target.llXf = Utils.findRequiredViewAsType(source, R.id.llXf, "field 'llXf'", LinearLayout.class);
    target.davConfirm = Utils.findRequiredViewAsType(source, R.id.davConfirm, "field 'davConfirm'", DetailAuditView.class);
    target.llQr = Utils.findRequiredViewAsType(source, R.id.llQr, "field 'llQr'", LinearLayout.class);
    target.revWriteOff = Utils.findRequiredViewAsType(source, R.id.revWriteOff, "field 'revWriteOff'", RecyclerEmptyView.class);
    target.llWriteOff = Utils.findRequiredViewAsType(source, R.id.llWriteOff, "field 'llWriteOff'", LinearLayout.class);
    target.dcvCancel = Utils.findRequiredViewAsType(source, R.id.dcvCancel, "field 'dcvCancel'", DetailCardView.class);
    target.llZf = Utils.findRequiredViewAsType(source, R.id.llZf, "field 'llZf'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.layoutCancelLine = Utils.findRequiredView(source, R.id.layoutCancelLine, "field 'layoutCancelLine'");
    target.llKfdSh2 = Utils.findRequiredViewAsType(source, R.id.llKfdSh2, "field 'llKfdSh2'", LinearLayout.class);
    // The field name differs from the id: refreshView is looked up by mrlRefresh, so renaming
    // either side needs both updated.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.mrlRefresh, "field 'refreshView'", MaterialRefreshLayout.class);
    // Final lookup; a failure anywhere earlier leaves the fields already assigned on the activity,
    // since lookups are not rolled back.
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsvScroll, "field 'nsvScroll'", NestedScrollView.class);
  }

  /**
   * Nulls every activity field first, then detaches listeners through the private copies, which
   * are the only remaining path to those views.
   */
  @Override
  public void unbind() {
    ViolationTicketDetailActivity target = this.target;
    // Throws on a second call, e.g. unbinding from two lifecycle callbacks, rather than reaching a
    // null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 36 bound fields are cleared so the activity no longer holds its view tree.
    target.tvOprateLeft = null;
    target.tvOprateRight = null;
    target.llOprate = null;
    target.detTitle = null;
    target.ivKfdSc = null;
    target.ivKfdSh = null;
    target.ivKfdXf = null;
    target.ivKfdQr = null;
    target.ivKfdHx = null;
    target.llNormalTrack = null;
    target.ivKfdSc2 = null;
    target.ivKfdSh2 = null;
    target.ivKfdZf = null;
    target.llCancelTrack = null;
    target.dcvBase = null;
    target.tvDetailTitle = null;
    target.revDetail = null;
    target.tvDetailMore = null;
    target.llDetail = null;
    target.dcvApply = null;
    target.llSc = null;
    target.dcvSubmit = null;
    target.davCheck = null;
    target.llSh = null;
    target.dcvNotice = null;
    target.llXf = null;
    target.davConfirm = null;
    target.llQr = null;
    target.revWriteOff = null;
    target.llWriteOff = null;
    target.dcvCancel = null;
    target.llZf = null;
    target.layoutCancelLine = null;
    target.llKfdSh2 = null;
    target.refreshView = null;
    target.nsvScroll = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // copy is nulled.
    viewTvOprateLeft.setOnClickListener(null);
    viewTvOprateLeft = null;
    viewTvOprateRight.setOnClickListener(null);
    viewTvOprateRight = null;
    // Same removal for each icon, in binding order.
    viewIvKfdSc.setOnClickListener(null);
    viewIvKfdSc = null;
    viewIvKfdSh.setOnClickListener(null);
    viewIvKfdSh = null;
    viewIvKfdXf.setOnClickListener(null);
    viewIvKfdXf = null;
    viewIvKfdQr.setOnClickListener(null);
    viewIvKfdQr = null;
    viewIvKfdHx.setOnClickListener(null);
    viewIvKfdHx = null;
    viewIvKfdSc2.setOnClickListener(null);
    viewIvKfdSc2 = null;
    viewIvKfdSh2.setOnClickListener(null);
    viewIvKfdSh2 = null;
    viewIvKfdZf.setOnClickListener(null);
    viewIvKfdZf = null;
    // The more-details link is the eleventh and last listener removed.
    viewTvDetailMore.setOnClickListener(null);
    viewTvDetailMore = null;
  }
}
