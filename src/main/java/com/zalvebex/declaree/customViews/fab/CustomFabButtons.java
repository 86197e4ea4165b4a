/*
 * Floating action button used as a child entry of FabMenuButton, whose every constructor removes
 * its elevation.
 */
package com.zalvebex.declaree.customViews.fab;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CustomFabButtons extends FloatingActionButton {

    public CustomFabButtons(Context context) {
        super(context);
        initFAB();
    }

    public CustomFabButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFAB();
    }

    public CustomFabButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFAB();
    }

    private void initFAB() {
        // setElevation exists only from API 21, so older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(0);
        }
    }


}
