package com.zalvebex.declaree.interfaces;

import android.view.View;

/*Interface handled in all Fragments which are called when user taps any of the Sub Fabs*/
public interface FabButtonListener {

    void onSubFabClick(View subFab);

}
