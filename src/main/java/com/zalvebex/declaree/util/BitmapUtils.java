/*
 * Helpers to decode, rotate and save JPEG images with limited memory use. createFromPath decodes
 * with a power-of-two sample size from calculateInSampleSize. rotateBitmap turns a bitmap upright
 * using its file's EXIF orientation. saveBitmap and saveThumbBitmap write JPEGs at quality 90,
 * closing streams through a helper that ignores IOException. Each public method except
 * calculateInSampleSize first requests a garbage collection.
 */
package com.zalvebex.declaree.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.zalvebex.declaree.interfaces.ImageErrorCallBack;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * For 4000x3000 and a 1000x1000 request, the halves are 2000x1500. 2000/1 and 1500/1 both
     * exceed 1000, so the size becomes 2. Then 1000/2 fails the check, so 2 is returned. Images
     * already within the request get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        Log.d(TAG, "calculateInSampleSize: ");
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap createFromPath(String path, int maxWidth, int maxHeight) {
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If we have to resize this image, first get the natural bounds.
        BitmapFactory.Options options = null;
        // With both limits 0 or less, options stays null and the whole image is decoded at full
        // size.
        if (maxWidth > 0 || maxHeight > 0) {

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            // Decode to the nearest power of 2.
            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

            options.inJustDecodeBounds = false;
        }

        // Returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Only the three rotate orientations map to an angle. Flipped, normal and unknown values give
     * 0.
     */
    private static int exifToDegrees(int orientation) {
        int degrees = 0;
        Log.d(TAG, "exifToDegrees: ");
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                break;
        }
        return degrees;
    }

    /**
     * Returns true only when both arguments are non-null and the JPEG was written. The callback is
     * invoked only when opening the output fails, not when compression throws.
     */
    public static boolean saveBitmap(ImageErrorCallBack imageErrorCallBack,
                                     File imageFile,
                                     Bitmap bitmap) {
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "saveBitmap: ");
        if (imageFile != null && bitmap != null) {
            FileOutputStream bos = null;
            try {
                // The target path comes from ImageHelper.getFilePath rather than the file object
                // directly.
                bos = new FileOutputStream(ImageHelper.getFilePath(imageFile));
                if (bitmap != null) {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();

                        } finally {
                            close(bos);

                        }
                        return false;
                    }

                }
            } catch (Exception e) {
                try {
                    imageErrorCallBack.imgSaveError();
                    e.printStackTrace();
                } finally {
                    close(bos);
                }
                return false;
            } finally {
                // close ignores an already-closed stream, so the repeated calls here and below are
                // harmless.
                close(bos);
            }
            close(bos);
            return true;
        }

        return false;

    }

    private static void close(Closeable closable) {
        try {
            if (closable != null) {
                closable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new bitmap rotated by the file's EXIF orientation, or null when either argument is
     * null. Unreadable EXIF leaves the image unrotated.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, File imageFile) {
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "rotateBitmap: ");
        Bitmap bmp = null;
        if (bitmap != null && imageFile != null) {
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            Matrix matrix = new Matrix();
            try {
                int orientation = new ExifInterface(imageFile.getPath()).getAttributeInt(
                        "Orientation", ExifInterface.ORIENTATION_NORMAL);
                int rotate = exifToDegrees(orientation);
                // A tag value of 0 skips rotation. Normal orientation maps to 0 degrees, which has
                // the same effect.
                if (orientation != 0)
                    matrix.preRotate(rotate);

            } catch (IOException e) {
                // unreadable EXIF data: keep the bitmap unrotated
            }

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            // The matrix is applied over the full source bounds. For a 90 or 270 degree turn,
            // width and height swap in the result.
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, false);
        }
        return bmp;
    }

    /**
     * Writes a JPEG at quality 90. A path containing "/Thumbnail/" gets a dot before the file
     * name. Errors are only printed.
     */
    public static void saveThumbBitmap(File imageFile, Bitmap bitmap) {
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "saveThumbBitmap: ");
        if (imageFile != null || bitmap != null) {
            FileOutputStream fileOutputStream = null;
            try {

                if (imageFile != null)
                    fileOutputStream = new FileOutputStream(imageFile.getPath().replace("/Thumbnail/", "/Thumbnail/."));

                if (bitmap != null)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including when compress throws.
                close(fileOutputStream);
            }
        }
    }

}
