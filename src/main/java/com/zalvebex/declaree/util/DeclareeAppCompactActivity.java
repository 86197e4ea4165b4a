/*
 * Base activity that, on Android N and later, rebuilds its base context from the configuration of
 * ApplicationController.mainContext. Otherwise, or when mainContext is null, it keeps the incoming
 * context unchanged.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

public abstract class DeclareeAppCompactActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = newBase;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ApplicationController.mainContext != null)
                context = newBase.createConfigurationContext(ApplicationController.mainContext.getResources().getConfiguration());
        }
        super.attachBaseContext(context);
    }
}
