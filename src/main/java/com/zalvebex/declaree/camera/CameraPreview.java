/*
 * Draws a camera's preview onto this view's surface, driven by the holder's callbacks. Once the
 * surface exists, surfaceCreated attaches the camera and starts the preview. Every size or format
 * change goes through refreshCamera, which stops the old preview before attaching the given
 * camera. mCamera is the state shared by the callbacks and refreshCamera.
 */
package com.zalvebex.declaree.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's picture on a surface. refreshCamera switches to another camera, or restarts
 * the preview of the same one after a picture was taken.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    private Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    public void refreshCamera(Camera camera) {
        // With no surface there is nothing to draw on, and mCamera stays unchanged, so the passed
        // camera is not kept.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            // The old preview is stopped before the display is reattached, and failures here are
            // swallowed.
            if (mCamera != null) mCamera.stopPreview();
        } catch (Exception e) {
            // the preview was not running
        }
        mCamera = camera;
        // A null camera only stops the current preview and clears mCamera.
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reuses the current camera, so any surface change restarts its preview on the same
        // holder.
        refreshCamera(mCamera);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
