/*
 * Carries a fragment to be added, stored in one of two public fields depending on whether a
 * platform or AndroidX fragment is passed; the other field stays null.
 */
package com.zalvebex.declaree.events;

import android.app.Fragment;
import android.util.Log;

public class AddFragmentEvent {
    private final String TAG = this.getClass().getSimpleName();

    public Fragment fragment2;
    public androidx.fragment.app.Fragment fragment;

    public AddFragmentEvent(Fragment mFragment) {
        this.fragment2 = mFragment;
    }
    public AddFragmentEvent(androidx.fragment.app.Fragment mFragment) {
        Log.d(TAG, "AddFragmentEvent: no left constructor");
        this.fragment = mFragment;
    }
}
