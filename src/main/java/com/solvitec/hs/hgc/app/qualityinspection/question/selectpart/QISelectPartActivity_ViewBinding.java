/*
 * Binds the activity's three view fields to the views with ids tv_part_name, rv_content and
 * bcvChoose, by default looking them up under the window's decor view, and clears them again on
 * unbind. findRequiredViewAsType fails when a view is missing or has the wrong type, using the
 * field description in its message. unbind works only once; a second call throws
 * IllegalStateException because target has already been set to null.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.ButoomChooseView;

public class QISelectPartActivity_ViewBinding implements Unbinder {
     private QISelectPartActivity target;

     public QISelectPartActivity_ViewBinding(QISelectPartActivity target) {
          this(target, target.getWindow().getDecorView());
     }

     public QISelectPartActivity_ViewBinding(QISelectPartActivity target, View source) {
          this.target = target;

          target.partNameTV = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'partNameTV'", TextView.class);
          target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerEmptyView.class);
          target.bcvChoose = Utils.findRequiredViewAsType(source, R.id.bcvChoose, "field 'bcvChoose'", ButoomChooseView.class);
     }

     @Override
     public void unbind() {
          QISelectPartActivity target = this.target;
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.partNameTV = null;
          target.contentRV = null;
          target.bcvChoose = null;
     }
}
