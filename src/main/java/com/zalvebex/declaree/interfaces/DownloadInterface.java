/*
 * Declares one callback, notifyDataSetChange, with no arguments and no result.
 */
package com.zalvebex.declaree.interfaces;

public interface DownloadInterface {

    void notifyDataSetChange();
}
