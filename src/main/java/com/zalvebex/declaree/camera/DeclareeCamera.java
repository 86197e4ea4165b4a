/*
 * Full-screen activity that previews the back camera and, on a capture tap, writes the JPEG bytes
 * to a file handed to ExpenseDetailActivity through its static imageFileCamera field. onResume
 * opens and configures the camera and passes it to the preview built in onCreate. onPause releases
 * it and nulls mCamera so the next resume reopens it. The file is written off the UI thread, and
 * the activity finishes only when that write yields a file.
 */
package com.zalvebex.declaree.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

public class DeclareeCamera extends Activity {
	private Camera mCamera;
	private CameraPreview mPreview;
	private PictureCallback mPicture;
	private Context myContext;
	private LinearLayout cameraPreview;
	private boolean cameraFront = false;
	private ImageButton capture;
	private ImageButton delete;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_activity);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		myContext = DeclareeCamera.this;

		initialize();
	}

	/**
	 * Returns the index of the first front-facing camera, or -1 when there is none; a match also
	 * sets cameraFront to true.
	 */
	private int findFrontFacingCamera () {
		int cameraId = -1;
		// Search for the front facing camera
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				cameraFront = true;
				break;
			}
		}
		return cameraId;
	}

	/**
	 * Mirror of findFrontFacingCamera for the back camera; sets cameraFront to false on a match.
	 */
	private int findBackFacingCamera () {
		int cameraId = -1;
		//Search for the back facing camera
		//get the number of cameras
		int numberOfCameras = Camera.getNumberOfCameras();
		//for every camera check
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				cameraId = i;
				cameraFront = false;
				break;
			}
		}
		return cameraId;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so a device without the camera feature gets a message and the
		// activity closes before any camera call is made.
		if (!hasCamera(myContext)) {
			Toast toast = Toast.makeText(myContext, "Sorry, your phone does not have a camera!",
										 Toast.LENGTH_LONG);
			toast.show();
			finish();
			return;
		}
		// onPause nulls mCamera, so each return to the activity reopens and reconfigures the
		// camera before the preview receives it.
		if (mCamera == null) {
			mCamera = Camera.open(findBackFacingCamera());
			setCameraFocus(mCamera);
			mPicture = getPictureCallback();
			mPreview.refreshCamera(mCamera);
		}
	}

	/**
	 * Picks the supported picture size with the greatest width, e.g. from 640x480, 1920x1080 and
	 * 1280x720 it keeps 1920x1080; on equal widths the earlier entry stays because the test is
	 * strictly greater.
	 */
	private void setCameraFocus (Camera camera) {
		if (camera != null) {
			camera.cancelAutoFocus();
			Camera.Parameters params = camera.getParameters();
			List<Camera.Size> sizes = params.getSupportedPictureSizes();
			Camera.Size mSize = sizes.get(0);
			for (int i = 0; i < sizes.size(); i++) {
				if (sizes.get(i).width > mSize.width) {
					mSize = sizes.get(i);
				}
			}
			params.setPictureSize(mSize.width, mSize.height);
			WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			// Portrait (ROTATION_0) turns preview and saved image by 90 degrees and ROTATION_270
			// by 180; ROTATION_90 and ROTATION_180 leave the camera's current orientation.
			if (display.getRotation() == Surface.ROTATION_0) {
				camera.setDisplayOrientation(90);
				params.setRotation(90);
			}
			else if (display.getRotation() == Surface.ROTATION_270) {
				camera.setDisplayOrientation(180);
				params.setRotation(180);
			}
			if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			else {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			camera.setParameters(params);
		}
	}


	public void initialize () {
		cameraPreview = (LinearLayout) findViewById(R.id.camera_preview);
		mPreview = new CameraPreview(myContext, mCamera);
		cameraPreview.addView(mPreview);

		capture = (ImageButton) findViewById(R.id.capture_image);
		capture.setOnClickListener(captrureListener);

		delete = (ImageButton) findViewById(R.id.delete);
		delete.setOnClickListener(deleteListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//when on Pause, release camera in order to be used from other applications
		releaseCamera();
	}

	private boolean hasCamera (Context context) {
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			return true;
		}
		else {
			return false;
		}
	}

	OnClickListener captrureListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the third, JPEG callback is given, so onPictureTaken receives compressed image
			// bytes; mPicture is assigned in onResume.
			mCamera.takePicture(null, null, mPicture);

		}
	};

	OnClickListener deleteListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	private PictureCallback getPictureCallback () {
		return new PictureCallback() {

			@Override
			public void onPictureTaken (final byte[] data, Camera camera) {
				// The write goes to a worker thread so file I/O stays off the camera callback; on
				// failure the error string is shown through Utils.looperHandlerToast, and in both
				// cases the preview is refreshed afterwards.
				new Thread(new Runnable() {
					@Override
					public void run () {
						ExpenseDetailActivity.imageFileCamera = writeByteToFile(data);
						if (ExpenseDetailActivity.imageFileCamera != null) {
							finish();
						}
						else {
							Utils.looperHandlerToast(DeclareeCamera.this, R.string.error_image);
						}
						
						
						mPreview.refreshCamera(mCamera);
					}
				}).start();
			}
		};
	}

	@SuppressWarnings("deprecation")
	private void releaseCamera () {
		// stop and release camera
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Writes the bytes to the path from ImageHelper.getOutputMediaPath and returns that file, or
	 * null if opening or writing throws; an error while closing is ignored and the file is still
	 * returned.
	 */
	public File writeByteToFile (byte[] data) {
		FileOutputStream out = null;
		File imagePath = new File(ImageHelper.getOutputMediaPath(this));
		try {
			out = new FileOutputStream(imagePath);
			out.write(data);
		}
		catch (FileNotFoundException e) {
			System.out.println("File not found" + e);
			return null;
		}
		catch (Exception e) {
			System.out.println("Exception while writing file " + e);
			return null;
		}
		finally {
			try {
				if (out != null) {
					out.close();
				}
			}
			catch (Exception e) {
				//Ignore close exception
			}
		}
		return imagePath;
	}
}
