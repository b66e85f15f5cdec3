/*
 * Binds APChooseActivity's list, search container and search field from the decor view, and clears
 * them on unbind. No listeners are attached here.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class APChooseActivity_ViewBinding implements Unbinder {
    private APChooseActivity target;

    public APChooseActivity_ViewBinding(APChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public APChooseActivity_ViewBinding(APChooseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id, so the constructor fails at once when the
        // layout does not match.
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RefreshListView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    }

    @Override
    public void unbind() {
        APChooseActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlvContent = null;
        target.llSearch = null;
        target.searchET = null;
    }
}
