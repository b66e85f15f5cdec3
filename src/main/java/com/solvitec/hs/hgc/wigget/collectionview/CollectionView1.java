package com.solvitec.hs.hgc.wigget.collectionview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The fold bar under the name DelDetailActivity's layout binds (cv_audit); it works as CollectionView.
 */
public class CollectionView1 extends CollectionView {

    public CollectionView1(Context context) {
        super(context);
    }

    public CollectionView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
