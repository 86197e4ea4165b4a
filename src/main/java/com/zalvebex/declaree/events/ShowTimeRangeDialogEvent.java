/*
 * Pairs a TextView with an Integer position; both package-private fields are set only by the
 * constructor.
 */
package com.zalvebex.declaree.events;

import android.widget.TextView;

public class ShowTimeRangeDialogEvent {
    TextView textView;
    Integer position;

    public ShowTimeRangeDialogEvent(TextView textView, Integer position) {
        this.textView = textView;
        this.position = position;
    }
}
