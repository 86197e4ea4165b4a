/*
 * LinearLayoutManager subclass that adds no behaviour of its own; both constructors pass their
 * arguments straight to the matching superclass constructor.
 */
package com.zalvebex.declaree.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerNew extends LinearLayoutManager {

    public LinearLayoutManagerNew(Context context) {
        super(context);
    }

    public LinearLayoutManagerNew(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
