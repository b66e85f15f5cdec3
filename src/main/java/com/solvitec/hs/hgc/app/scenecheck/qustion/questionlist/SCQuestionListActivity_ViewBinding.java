/*
 * Finds the views of SCQuestionListActivity in a root view, assigns them to the activity's fields,
 * and wires eight clickable views to the activity's onViewClick through debouncing listeners.
 * unbind undoes all of this. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content must already be in place. Each required lookup throws if its id
 * is absent or has the wrong type, so a mismatched layout fails while binding. unbind may run only
 * once: it clears target, and a second call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

public class SCQuestionListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private SCQuestionListActivity target;

    /**
     * Each of these eight fields holds one clicked view only so that unbind can detach its
     * listener; nothing else in this class reads them.
     */
    private View view7f0a09e7;

    private View view7f0a086a;

    private View view7f0a0414;

    private View view7f0a0470;

    private View view7f0a0471;

    private View view7f0a0842;

    private View view7f0a0841;

    private View view7f0a085d;

    public SCQuestionListActivity_ViewBinding(SCQuestionListActivity target) {
        // Searching from the decor view covers the whole window, including views outside the
        // content area.
        this(target, target.getWindow().getDecorView());
    }

    public SCQuestionListActivity_ViewBinding(final SCQuestionListActivity target, View source) {
        this.target = target;

        // One local variable is reused for each clickable lookup before the view is cast into a
        // field or stored for unbinding.
        View view;
        // The quoted text names the field in the exception thrown when the id is missing or the
        // cast fails.
        target.emptyLL = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLL'", LinearLayout.class);
        target.yzgTV = Utils.findRequiredViewAsType(source, R.id.tv_yzg, "field 'yzgTV'", TextView.class);
        target.allTV = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'allTV'", TextView.class);
        target.yqwgTV = Utils.findRequiredViewAsType(source, R.id.tv_yqwg, "field 'yqwgTV'", TextView.class);
        target.yzwtTV = Utils.findRequiredViewAsType(source, R.id.tv_yzwt, "field 'yzwtTV'", TextView.class);
        target.aszgTV = Utils.findRequiredViewAsType(source, R.id.tv_aszg, "field 'aszgTV'", TextView.class);
        target.yctgTV = Utils.findRequiredViewAsType(source, R.id.tv_yctg, "field 'yctgTV'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.leftLL = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'leftLL'", LinearLayout.class);
        target.rightLL = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'rightLL'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
        target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_2, "field 'stateSpinner'", CustomListSpinner.class);
        target.yanZhongSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_3, "field 'yanZhongSpinner'", CustomListSpinner.class);
        target.outTimeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_4, "field 'outTimeSpinner'", CustomListSpinner.class);
        target.yinYingView = Utils.findRequiredView(source, R.id.view_yinying, "field 'yinYingView'");
        // The view is found once as a plain View and then cast, so the field and the click
        // listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_updata, "field 'updataTV' and method 'onViewClick'");
        target.updataTV = Utils.castView(view, R.id.tv_updata, "field 'updataTV'", TextView.class);
        view7f0a09e7 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released, then forwards it; onViewClick receives clicks from all eight views and must
        // branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_caogao, "field 'caoGaoTV' and method 'onViewClick'");
        target.caoGaoTV = Utils.castView(view, R.id.tv_caogao, "field 'caoGaoTV'", TextView.class);
        view7f0a086a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // llBatch is both a field and a click target, like updataTV and caoGaoTV above.
        view = Utils.findRequiredView(source, R.id.llBatch, "field 'llBatch' and method 'onViewClick'");
        target.llBatch = Utils.castView(view, R.id.llBatch, "field 'llBatch'", LinearLayout.class);
        view7f0a0414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // tvBatch and ivBatch are display-only and get no listener.
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tvBatch, "field 'tvBatch'", TextView.class);
        target.ivBatch = Utils.findRequiredViewAsType(source, R.id.ivBatch, "field 'ivBatch'", ImageView.class);
        // This view and the four after it are click-only: no activity field receives them, so the
        // saved field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.tv_add_batech, "method 'onViewClick'");
        view7f0a0842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back1, "method 'onViewClick'");
        view7f0a0470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back2, "method 'onViewClick'");
        view7f0a0471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batech, "method 'onViewClick'");
        view7f0a085d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
        view7f0a0841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so that this.target can be cleared before the activity's
        // fields are nulled.
        SCQuestionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty view fields of the activity are cleared, so it no longer holds these views
        // after unbinding.
        target.emptyLL = null;
        target.yzgTV = null;
        target.allTV = null;
        target.yqwgTV = null;
        target.yzwtTV = null;
        target.aszgTV = null;
        target.yctgTV = null;
        target.tabLayout = null;
        target.leftLL = null;
        target.rightLL = null;
        target.listView = null;
        target.stateSpinner = null;
        target.yanZhongSpinner = null;
        target.outTimeSpinner = null;
        target.yinYingView = null;
        target.updataTV = null;
        target.caoGaoTV = null;
        target.llBatch = null;
        target.tvBatch = null;
        target.ivBatch = null;

        // Detaching each listener drops the anonymous listener's reference to the activity; the
        // saved view is then released too.
        view7f0a09e7.setOnClickListener(null);
        view7f0a09e7 = null;
        view7f0a086a.setOnClickListener(null);
        view7f0a086a = null;
        view7f0a0414.setOnClickListener(null);
        view7f0a0414 = null;
        view7f0a0842.setOnClickListener(null);
        view7f0a0842 = null;
        view7f0a0470.setOnClickListener(null);
        view7f0a0470 = null;
        view7f0a0471.setOnClickListener(null);
        view7f0a0471 = null;
        view7f0a085d.setOnClickListener(null);
        view7f0a085d = null;
        view7f0a0841.setOnClickListener(null);
        view7f0a0841 = null;
    }
}
