package com.zalvebex.declaree.util.toastModule;

import android.widget.Toast;

/**
 * A listener to invoke when a {@link Toast} manager has failed to post a toast due to a bad window token.
 */

public interface BadTokenListener {
    /**
     * Event indicating that a toast has failed to get shown because the window token supplied was invalid.
     *
     * @param toast    The toast that failed to display.
     */
    void onBadTokenCaught(Toast toast);
}
