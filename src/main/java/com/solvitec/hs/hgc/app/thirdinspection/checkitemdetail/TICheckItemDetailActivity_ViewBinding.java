/*
 * Binds the views of a TICheckItemDetailActivity to its fields through ButterKnife and wires eight
 * of them to one shared click handler. The constructor finds each view under a root view and casts
 * it to the declared type. It keeps the clickable views in private fields so their listeners can
 * be removed later. unbind reverses this: it nulls the activity's view fields, then detaches each
 * listener, and may succeed only once per binding.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class TICheckItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and treats that null as the sign that the
     * bindings are already cleared.
     */
    private TICheckItemDetailActivity target;

    /**
     * Views that received a click listener, kept only so unbind can detach it; each is assigned in
     * the constructor together with the matching activity field.
     */
    private View view2131364658;
    private View view2131364659;
    private View view2131365273;
    private View view2131365325;
    private View view2131365338;
    private View view2131365339;
    private View view2131365301;
    private View view2131365302;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set,
     * otherwise the first required lookup throws.
     */
    public TICheckItemDetailActivity_ViewBinding(TICheckItemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TICheckItemDetailActivity_ViewBinding(final TICheckItemDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is missing or has the wrong type, so a layout
        // lacking one of these ids fails here rather than leaving a null field.
        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
        // Clickable views are first found as a plain View, then stored for unbind, then cast for
        // the activity field; the description string names both the field and the handler for the
        // failure message.
        view = Utils.findRequiredView(source, R.id.tvQualified, "field 'tvQualified' and method 'onViewClicked'");
        target.tvQualified = Utils.castView(view, R.id.tvQualified, "field 'tvQualified'", TextView.class);
        view2131364658 = view;
        // All eight listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view; the debouncing listener drops a click that comes too soon after an
        // earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        view2131364659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
        // The display-only views bound here get no listener, so unbind only has to null their
        // fields.
        target.dcvQualified = Utils.findRequiredViewAsType(source, R.id.dcvQualified, "field 'dcvQualified'", DetailCardView.class);
        target.dcvExcellent = Utils.findRequiredViewAsType(source, R.id.dcvExcellent, "field 'dcvExcellent'", DetailCardView.class);
        target.tvExcellentTag = Utils.findRequiredViewAsType(source, R.id.tvExcellentTag, "field 'tvExcellentTag'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tvTitleTag, "field 'tvTitleTag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // This cast fails if the layout declares a class for this id that is not a
        // RecyclerEmptyView.
        target.revContent = Utils.findRequiredViewAsType(source, R.id.revContent, "field 'revContent'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.tvBlueAdd, "field 'tvBlueAdd' and method 'onViewClicked'");
        target.tvBlueAdd = Utils.castView(view, R.id.tvBlueAdd, "field 'tvBlueAdd'", TextView.class);
        view2131365273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        view2131365325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        view2131365338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckAdd, "field 'tvCheckAdd' and method 'onViewClicked'");
        target.tvCheckAdd = Utils.castView(view, R.id.tvCheckAdd, "field 'tvCheckAdd'", TextView.class);
        view2131365339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
        // Both are bound as LinearLayout, so the layout must declare each as that class or a
        // subclass.
        target.llQuestion = Utils.findRequiredViewAsType(source, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
        target.tvNotJoinTag = Utils.findRequiredViewAsType(source, R.id.tvNotJoinTag, "field 'tvNotJoinTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNotJoin, "field 'tvNotJoin' and method 'onViewClicked'");
        target.tvNotJoin = Utils.castView(view, R.id.tvNotJoin, "field 'tvNotJoin'", TextView.class);
        view2131365301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
        view = Utils.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin = Utils.castView(view, R.id.tvJoin, "field 'tvJoin'", TextView.class);
        view2131365302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onViewClicked( clickedView );
            }
        });
    }

    /**
     * Must be called at most once; a second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void unbind(){
        TICheckItemDetailActivity target = this.target;
        if(target == null)
            throw new IllegalStateException( "Bindings already cleared." );
        // Clearing target before the field resets makes any later call fail, even if this one
        // stops partway.
        this.target = null;

        // Nulling these fields stops the activity from holding on to views after unbinding.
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

        // The anonymous listeners capture the activity, so detaching them from each stored view
        // drops that reference; the stored view is then released as well.
        view2131364658.setOnClickListener( null );
        view2131364658 = null;
        view2131364659.setOnClickListener( null );
        view2131364659 = null;
        view2131365273.setOnClickListener( null );
        view2131365273 = null;
        view2131365325.setOnClickListener( null );
        view2131365325 = null;
        view2131365338.setOnClickListener( null );
        view2131365338 = null;
        view2131365339.setOnClickListener( null );
        view2131365339 = null;
        view2131365301.setOnClickListener( null );
        view2131365301 = null;
        view2131365302.setOnClickListener( null );
        view2131365302 = null;
    }
}
