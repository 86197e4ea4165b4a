package com.zalvebex.declaree.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;

public class BitmapHelper {


    /**
     * Decodes a file scaled so it fits the given box while keeping its aspect ratio. opt chooses
     * RGB_565 without dithering over ARGB_8888 with dithering. Any exception yields null.
     */
    public static Bitmap decodeFile(File f, int width, int height, boolean opt) {
        try {
            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass reads only the dimensions, so no pixel memory is allocated.
            o.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(f);
            BitmapFactory.decodeStream(boundsStream, null, o);
            boundsStream.close();

            // For a 4000x3000 file and a 1000x800 box, round(3000/800)=4 and round(4000/1000)=4,
            // so the sample size is 4 and the decode gives 1000x750.
            int scale = computeInSampleSize(o, width, height, false);

            // decode with inSampleSize
            BitmapFactory.Options scale_o = new BitmapFactory.Options();
            scale_o.inTempStorage = new byte[16 * 1024];

            scale_o.inSampleSize = scale;
            scale_o.inPurgeable = true;
            scale_o.inDither = !opt;

            scale_o.inPreferredConfig = opt ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;

            Bitmap decodedBitmap=null;

            FileInputStream decodeStream = new FileInputStream(f);
            decodedBitmap = BitmapFactory.decodeStream(decodeStream,
                    null, scale_o);
            decodeStream.close();

            // Image resize
            float width_tmp = scale_o.outWidth;
            float height_tmp = scale_o.outHeight;
            float new_width = width_tmp;
            float new_height = height_tmp;

            // Images smaller than the box in both dimensions keep their decoded size.
            if (width_tmp < width && height_tmp < height) {
                // image not resized

            } else if (width_tmp > height_tmp) { // horizontal img

                // Landscape: width is set to the box width and height scales by the same ratio.
                // For 1000x750 in 1000x800, the result is 1000x750.
                new_height = height_tmp * width / width_tmp;
                new_width = width;

            } else { // vertical img

                // Portrait or square: height is set to the box height and width follows. Note that
                // this can exceed the box width for near-square images and wide boxes.
                new_width = width_tmp * height / height_tmp;
                new_height = height;

            }

            decodedBitmap = BitmapHelper.getScaledBitmap(decodedBitmap, (int) new_width, (int) new_height);
            return decodedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With factor true, returns the largest power of two that keeps both halved sides at least the
     * request. 4000x3000 for 1000x1000 gives 2, because a second halving makes the height 750.
     * With factor false, returns the smaller of the rounded height and width ratios. This can be
     * 0, which the decoder treats as 1.
     */
    public static int computeInSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight, boolean factor) {

        int initialSize = 0;
        if (factor) {
            int w = options.outWidth;
            int h = options.outHeight;
            initialSize = 1;
            while (true) {
                if ((w /= 2) < reqWidth || (h /= 2) < reqHeight) {
                    break;
                }
                initialSize *= 2;
            }
        } else {
            int h = options.outHeight;
            int w = options.outWidth;
            initialSize = Math.round((float) h / reqHeight);
            int widthRatio = Math.round((float) w / reqWidth);
            if (initialSize >= widthRatio) {
                // Keeps the smaller ratio, so neither side is sampled below its requested size
                // more than rounding allows.
                initialSize = widthRatio;
            }
        }

        return initialSize;
    }


    /**
     * Stretches the bitmap to exactly width by height. Aspect ratio is preserved only if the
     * caller's sizes already keep it.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmapOrg, int width, int height) {
        int bitmapWidth = bitmapOrg.getWidth();
        int bitmapHeight = bitmapOrg.getHeight();

        // CALCULATE THE PROPORTIONATE HEIGHT AND WIDTH WITH X AND Y SCALE
        // FACTOR
        float scaleX = (float) width / (float) bitmapWidth;
        float scaleY = (float) height / (float) bitmapHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // Filtering is off, so scaling uses nearest-neighbour sampling.
        return Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapWidth, bitmapHeight, matrix, false);

    }


}
