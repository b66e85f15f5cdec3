/*
 * Binds the views of a GICheckItemDetailActivity layout to the activity's fields, and routes
 * clicks on eight text views to the activity's single onViewClicked method. The constructor looks
 * up each required view under a root view, casts it, and assigns it to the target. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses this: it clears the target reference, nulls every bound field on the activity,
 * detaches the listeners and drops the retained views. unbind may run once per binding; a second
 * call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

/**
 * 检查项目详情.
 */

public class GICheckItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind uses null here as its marker that the bindings were already
     * cleared.
     */
    private GICheckItemDetailActivity target;

    /**
     * Each view7f0a… field keeps one clickable view. unbind nulls the activity's fields before it
     * detaches listeners, so these fields are its only remaining handles for removing them.
     */
    private View view7f0a07ff;
    private View view7f0a0775;
    private View view7f0a0789;
    private View view7f0a07e4;
    private View view7f0a078e;
    private View view7f0a078f;
    private View view7f0a07e1;
    private View view7f0a07c8;

    /**
     * Uses the window's decor view as the lookup root, so the whole window hierarchy is searched.
     * The activity's content must already be set, or the required lookups below fail.
     */
    public GICheckItemDetailActivity_ViewBinding(GICheckItemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if an id is missing or has the wrong type, Utils throws, and
     * the message includes the quoted description so the failing field can be identified.
     */
    public GICheckItemDetailActivity_ViewBinding(final GICheckItemDetailActivity target, View source) {
        this.target = target;

        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
        // Reused temporary: each clickable view is found once, then cast into the target field,
        // retained and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvQualified, "field 'tvQualified' and method 'onViewClicked'");
        target.tvQualified = Utils.castView(view, R.id.tvQualified, "field 'tvQualified'", TextView.class);
        view7f0a07ff = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick. All eight
        // listeners call the same onViewClicked with the clicked view, so the activity must tell
        // the buttons apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        view7f0a0775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views: they are bound to fields but get no listener, so they need no
        // retained field for unbind.
        target.dcvQualified = Utils.findRequiredViewAsType(source, R.id.dcvQualified, "field 'dcvQualified'", DetailCardView.class);
        target.dcvExcellent = Utils.findRequiredViewAsType(source, R.id.dcvExcellent, "field 'dcvExcellent'", DetailCardView.class);
        target.tvExcellentTag = Utils.findRequiredViewAsType(source, R.id.tvExcellentTag, "field 'tvExcellentTag'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tvTitleTag, "field 'tvTitleTag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.revContent = Utils.findRequiredViewAsType(source, R.id.revContent, "field 'revContent'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.tvBlueAdd, "field 'tvBlueAdd' and method 'onViewClicked'");
        target.tvBlueAdd = Utils.castView(view, R.id.tvBlueAdd, "field 'tvBlueAdd'", TextView.class);
        view7f0a0789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        view7f0a07e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        view7f0a078e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckAdd, "field 'tvCheckAdd' and method 'onViewClicked'");
        target.tvCheckAdd = Utils.castView(view, R.id.tvCheckAdd, "field 'tvCheckAdd'", TextView.class);
        view7f0a078f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llQuestion and llOperate are plain containers bound as LinearLayout; a layout element of
        // another type would make this cast fail.
        target.llQuestion = Utils.findRequiredViewAsType(source, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
        target.tvNotJoinTag = Utils.findRequiredViewAsType(source, R.id.tvNotJoinTag, "field 'tvNotJoinTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNotJoin, "field 'tvNotJoin' and method 'onViewClicked'");
        target.tvNotJoin = Utils.castView(view, R.id.tvNotJoin, "field 'tvNotJoin'", TextView.class);
        view7f0a07e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin = Utils.castView(view, R.id.tvJoin, "field 'tvJoin'", TextView.class);
        view7f0a07c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before the field is nulled, so the statements below can
        // still clear the activity's fields.
        GICheckItemDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference the constructor set on the activity, so the activity keeps
        // none of these views once bindings are cleared.
        target.dcvBase = null;
        target.tvQualified = null;
        target.tvAdd = null;
        target.dcvQualified = null;
        target.dcvExcellent = null;
        target.tvExcellentTag = null;
        target.tvScore = null;
        target.tvCount = null;
        target.tvTitleTag = null;
        target.tvTitle = null;
        target.revContent = null;
        target.tvBlueAdd = null;
        target.tvNotice = null;
        target.tvCheck = null;
        target.tvCheckAdd = null;
        target.llQuestion = null;
        target.llOperate = null;
        target.tvNotJoinTag = null;
        target.tvNotJoin = null;
        target.tvJoin = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures the activity. The retained field is then dropped.
        view7f0a07ff.setOnClickListener(null);
        view7f0a07ff = null;
        view7f0a0775.setOnClickListener(null);
        view7f0a0775 = null;
        view7f0a0789.setOnClickListener(null);
        view7f0a0789 = null;
        view7f0a07e4.setOnClickListener(null);
        view7f0a07e4 = null;
        view7f0a078e.setOnClickListener(null);
        view7f0a078e = null;
        view7f0a078f.setOnClickListener(null);
        view7f0a078f = null;
        view7f0a07e1.setOnClickListener(null);
        view7f0a07e1 = null;
        view7f0a07c8.setOnClickListener(null);
        view7f0a07c8 = null;
    }
}
