/*
 * Wires QISelectTemplateActivity's annotated fields to views found under a source view and routes
 * clicks on both group headers to its onClick. The constructor fills every field and fails through
 * Utils when a required id is missing or has the wrong type. unbind clears the fields and removes
 * both click listeners, and it can run only once.
 */
package com.solvitec.hs.hgc.app.qualityinspection.selecttemplate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class QISelectTemplateActivity_ViewBinding implements Unbinder {
    private QISelectTemplateActivity target;

    /**
     * The header views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View llSingleClick;
    private View llCombineClick;

    public QISelectTemplateActivity_ViewBinding(QISelectTemplateActivity target) {
        // With only the activity given, lookups start from the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QISelectTemplateActivity_ViewBinding(final QISelectTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.ivSingleArrow = Utils.findRequiredViewAsType(source, R.id.ivSingleArrow, "field 'ivSingleArrow'", ImageView.class);
        target.revSingle = Utils.findRequiredViewAsType(source, R.id.revSingle, "field 'revSingle'", RecyclerEmptyView.class);
        // The header is found as a plain View first, so one reference serves both the cast field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.llSingle, "field 'llSingle' and method 'onClick'");
        target.llSingle = Utils.castView(view, R.id.llSingle, "field 'llSingle'", LinearLayout.class);
        llSingleClick = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap toggles the group once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCombineArrow = Utils.findRequiredViewAsType(source, R.id.ivCombineArrow, "field 'ivCombineArrow'", ImageView.class);
        target.revCombine = Utils.findRequiredViewAsType(source, R.id.revCombine, "field 'revCombine'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.llCombine, "field 'llCombine' and method 'onClick'");
        target.llCombine = Utils.castView(view, R.id.llCombine, "field 'llCombine'", LinearLayout.class);
        llCombineClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        QISelectTemplateActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.ivSingleArrow = null;
        target.revSingle = null;
        target.llSingle = null;
        target.ivCombineArrow = null;
        target.revCombine = null;
        target.llCombine = null;

        llSingleClick.setOnClickListener(null);
        llSingleClick = null;
        llCombineClick.setOnClickListener(null);
        llCombineClick = null;
    }
}
