/*
 * Callback interface with one no-argument method, imgSaveError, for implementers to override.
 */
package com.zalvebex.declaree.interfaces;

public interface ImageErrorCallBack {

    void imgSaveError();

}
