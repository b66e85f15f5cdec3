/*
 * Connects a BriefReportActivity to its layout: each view field is looked up by id and assigned,
 * and the llYear view gets a click listener that calls onViewClicked. unbind clears those fields
 * and the listener, and may run only once.
 */
package com.solvitec.hs.hgc.app.briefreport.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class BriefReportActivity_ViewBinding implements Unbinder {
    private BriefReportActivity target;

    private View llYearView;

    @UiThread
    public BriefReportActivity_ViewBinding(BriefReportActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BriefReportActivity_ViewBinding(BriefReportActivity target, View source) {
        this.target = target;
        // Each required lookup fails at once with the quoted field name if the id is missing or
        // the view has a different type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ctvTab = Utils.findRequiredViewAsType(source, R.id.ctv_tab, "field 'ctvTab'", CustomTabView.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.ivYearDrop = Utils.findRequiredViewAsType(source, R.id.ivYearDrop, "field 'ivYearDrop'", ImageView.class);
        target.clsWeek = Utils.findRequiredViewAsType(source, R.id.clsWeek, "field 'clsWeek'", CustomListSpinner.class);
        target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llYear, "method 'onViewClicked'");
        llYearView = view;
        // Debouncing listener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BriefReportActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ctvTab = null;
        target.rlvContent = null;
        target.tvYear = null;
        target.ivYearDrop = null;
        target.clsWeek = null;
        target.llYinying = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        llYearView.setOnClickListener(null);
        llYearView = null;
    }
}
