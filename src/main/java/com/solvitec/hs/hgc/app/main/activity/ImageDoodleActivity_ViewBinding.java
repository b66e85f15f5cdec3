/*
 * Connects ImageDoodleActivity's view fields and click handler to its inflated layout. The
 * constructor looks up each required view by id and assigns it to the activity's field. It gives
 * the three colour buttons and the cancel button listeners that call onViewClick, and keeps its
 * own references to those four views so unbind can detach the listeners and clear the fields.
 */
package com.solvitec.hs.hgc.app.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class ImageDoodleActivity_ViewBinding implements Unbinder {
  private ImageDoodleActivity target;

  private View viewRed;
  private View viewYellow;
  private View viewBlue;
  private View viewCancel;

  public ImageDoodleActivity_ViewBinding(ImageDoodleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImageDoodleActivity_ViewBinding(final ImageDoodleActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has another type, naming the field in the message.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.r = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_red, "field 'redTV' and method 'onViewClick'");
    target.redTV = Utils.castView(view, R.id.tv_red, "field 'redTV'", TextView.class);
    viewRed = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs again after one is handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yellow, "field 'yellowTV' and method 'onViewClick'");
    target.yellowTV = Utils.castView(view, R.id.tv_yellow, "field 'yellowTV'", TextView.class);
    viewYellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue, "field 'blueTV' and method 'onViewClick'");
    target.blueTV = Utils.castView(view, R.id.tv_blue, "field 'blueTV'", TextView.class);
    viewBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // tv_cancel has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageDoodleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running against nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.r = null;
    target.redTV = null;
    target.yellowTV = null;
    target.blueTV = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    viewRed.setOnClickListener(null);
    viewRed = null;
    viewYellow.setOnClickListener(null);
    viewYellow = null;
    viewBlue.setOnClickListener(null);
    viewBlue = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
