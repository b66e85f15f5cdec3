/*
 * Binds the annotated view fields of QIBatechListActivity to views found under a root view, wires
 * clicks on the add button to onViewClick, and undoes both in unbind. The one-argument constructor
 * searches the window's decor view; the two-argument constructor accepts any root. Each required
 * lookup throws if the id is missing or the view has the wrong type.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechlist;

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

public class QIBatechListActivity_ViewBinding implements Unbinder {
    private QIBatechListActivity target;

    private View view2131363701;

    public QIBatechListActivity_ViewBinding(QIBatechListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QIBatechListActivity_ViewBinding(final QIBatechListActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.clsTemplate = Utils.findRequiredViewAsType(source, R.id.clsTemplate, "field 'clsTemplate'", CustomListSpinner.class);
        target.dsTime = Utils.findRequiredViewAsType(source, R.id.dsTime, "field 'dsTime'", DateSpinner.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RefreshListView.class);
        // tvAdd is looked up once, cast for the addTV field, and kept in a field so unbind can
        // remove its click listener.
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'addTV' and method 'onViewClick'");
        target.addTV = Utils.castView(view, R.id.tvAdd, "field 'addTV'", TextView.class);
        view2131363701 = view;
        // DebouncingOnClickListener drops rapid repeat taps before onViewClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QIBatechListActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.clsTemplate = null;
        target.dsTime = null;
        target.listView = null;
        target.addTV = null;
        target.llYinying = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131363701.setOnClickListener(null);
        view2131363701 = null;
    }
}
