/*
 * Binds NoticeActivity's six view fields by id and sends clicks on the add button to
 * onViewClicked, undoing both on unbind. A missing view or one of the wrong type makes the lookup
 * throw an exception naming the field. Only tvNoticeAdd gets a listener, so it alone is also kept
 * in a field of this class for detaching later. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.solvitec.hs.hgc.app.routine.supervisionnotice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Kept apart from the activity's field so its listener can still be removed after that field is
   * cleared.
   */
  private View tvNoticeAddView;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoticeAdd, "field 'tvNoticeAdd' and method 'onViewClicked'");
    target.tvNoticeAdd = Utils.castView(view, R.id.tvNoticeAdd, "field 'tvNoticeAdd'", TextView.class);
    tvNoticeAddView = view;
    // Debounced, so a rapid double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.clsTime = Utils.findRequiredViewAsType(source, R.id.clsTime, "field 'clsTime'", DateSpinner.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, marking this binding as spent before any field is touched.
    this.target = null;

    target.search = null;
    target.rlvContent = null;
    target.llYinying = null;
    target.tvNoticeAdd = null;
    target.clsStatus = null;
    target.clsTime = null;

    // Removing the listener stops the button from keeping the activity reachable through it.
    tvNoticeAddView.setOnClickListener(null);
    tvNoticeAddView = null;
  }
}
