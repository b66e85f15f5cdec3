/*
 * Connects HomeSelectModelActivity's @BindView fields to views in its layout and clears them again
 * on unbind.
 */
package com.solvitec.hs.hgc.app.main.home.selectmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class HomeSelectModelActivity_ViewBinding implements Unbinder {
    private HomeSelectModelActivity target;

    public HomeSelectModelActivity_ViewBinding(HomeSelectModelActivity target) {
        // Searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSelectModelActivity_ViewBinding(HomeSelectModelActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts the view to the field's type. The quoted
        // field name is used in the error raised when a required view is missing or has the wrong
        // type.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
        target.tvEmtyHit = Utils.findRequiredViewAsType(source, R.id.tvEmtyHit, "field 'tvEmtyHit'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeSelectModelActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.search = null;
        target.llContent = null;
        target.imgEmpty = null;
        target.tvEmtyHit = null;
        target.emptyLayout = null;
    }
}
