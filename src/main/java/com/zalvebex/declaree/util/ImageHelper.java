/*
 * Prepares picked or captured files for the app. checkFile rejects empty files, copies PDFs into
 * the Declaree/Download folder on external storage and sends every other file to performCrop.
 * performCrop decodes the image, rotates it unless the EXIF orientation reads 0, and saves it. It
 * stores the saved bitmap's size in the static width and height, then passes the path to
 * onImageAvailable. onImageAvailable writes a thumbnail of IMAGE_SIZE on a background thread and
 * returns the thumbnail path at once. getUri turns files into FileProvider URIs and remembers each
 * pair in a static map.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ImageHelper {
    public static final String TAG = ImageHelper.class.getSimpleName();
    /**
     * Size of the last bitmap that performCrop saved; getOutputMediaFile resets both to 0, so a
     * scaled save that fails leaves them at 0.
     */
    public static int width;
    public static int height;
    /**
     * Background thumbnail threads append to this list while holding its own lock, so any reader
     * must synchronize on the same list.
     */
    protected static ArrayList<String> newImagePathList = new ArrayList<>();
    /**
     * Target width and height, in pixels, passed to BitmapUtils.createFromPath for thumbnails.
     */
    public static final int IMAGE_SIZE = 96;
    /**
     * Each URI that getUri produced, mapped to its File; only getUri writes to it.
     */
    private static HashMap<Uri, File> files = new HashMap<>();

    /**
     * Builds a File in Declaree/Download named from a per-second timestamp, so two calls within
     * the same second return the same name; no directory is created here.
     */
    public static File getOutputMediaFile(Context context) {
        Log.d(TAG, "getOutputMediaFile: ");
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download";

        width =0 ;
        height = 0;
        ContextWrapper cw = new ContextWrapper(context);
        // The timestamp is formatted with the app's locale from Helper.getLocale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Helper.getLocale(context)).format(new Date());
        return new File(root, "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Uses the same naming as getOutputMediaFile but returns a String and leaves width and height
     * untouched.
     */
    public static String getOutputMediaPath(Context context) {
        Log.d(TAG, "getOutputMediaPath: ");
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download";

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Helper.getLocale(context)).format(new Date());
        Log.d(TAG, "getOutputMediaPath: " + root + "/" + "IMG_" + timeStamp + ".jpg");
        return root + "/" + "IMG_" + timeStamp + ".jpg";
    }

    /**
     * The thumbnail keeps the source file's name inside the Thumbnail folder, so two sources with
     * the same name share one thumbnail path.
     */
    public static File getThumbFile(File fileReceived) {
        Log.d(TAG, "getThumbFile: ");
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail";
        String fileName = fileReceived.getName();
       return new File(root, fileName);
    }

    /**
     * Returns null when file is null or when FileProvider rejects it, for example when the path
     * lies outside the provider's configured paths; the authority is the package name plus
     * ".provider" and must match the manifest entry.
     */
    public static Uri getUri(Context context, File file) {
        Log.d(TAG, "getUri: ");
        Uri uri = null;
        if (file != null) {
            try {
                uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                files.put(uri, file);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showToastMsgShort(context, context.getResources().getString(R.string.file_path_error));
            }

        }
        return uri;
    }

    public static String getFilePath(File file) {
        return file.getPath().toString();
    }

    /**
     * Only MEDIA_MOUNTED counts as writable; a read-only mount returns false.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Returns "" after a toast for a null or empty file, the original path for a PDF, and
     * otherwise whatever performCrop returns.
     */
    public static String checkFile(ImageErrorCallBack imageErrorCallBack, final File photo, boolean shouldBeScaled, Context context) {
        Log.d(TAG, "checkFile: ");

        if (photo != null) {
            String extension = FileUtils.getExtension(getFilePath(photo));
            Log.d(TAG, "asdf extension " + extension);
            // File.length() returns 0 for a missing file too, so a nonexistent path also ends up
            // here.
            if (photo.length() == 0) {
                Utils.showToastMsgShort(context, R.string.File_corrupt);
                return "";
            } else if (".pdf".equalsIgnoreCase(extension)) {
               String dir= Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/";
               // The PDF is copied under its own name into Download, yet the path returned is
               // still the original file's path, not the copy's.
               copyFile(photo.getParent(),photo.getName(),dir);
               return getFilePath(photo);
           } else {
                return performCrop(imageErrorCallBack, photo, shouldBeScaled, context);
            }
        }
        Utils.showToastMsgShort(context, R.string.File_corrupt);
        return "";
    }

    /**
     * With shouldbeScaled false the processed bitmap overwrites the source file; with true it goes
     * to a new timestamped file and the source stays as it was.
     */
    public static String performCrop(ImageErrorCallBack imageErrorCallBack, File photo, boolean shouldbeScaled, Context context) {
        Log.d(TAG, "performCrop: ");

        File photoFinal = photo;

        if (shouldbeScaled)
            photoFinal = getOutputMediaFile(context);

        // 999 is the fallback when the tag is missing, which sends the image down the rotate
        // branch; only an IOException (which sets 0) or a stored tag of 0 skips rotation.
        int orientation = 999;
        try {
            ExifInterface exif = new ExifInterface(getFilePath(photo));
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    999);
        } catch (IOException e) {
            e.printStackTrace();
            orientation = 0;
        }

        Bitmap scaleBitmap = BitmapHelper.decodeFile(photo, 2000, 2000, false);

        if (orientation == 0) {
            if (BitmapUtils.saveBitmap(imageErrorCallBack, photoFinal, scaleBitmap)) {
                if (scaleBitmap != null) {
                    width = scaleBitmap.getWidth();
                }
                if (scaleBitmap != null) {
                    height = scaleBitmap.getHeight();
                }
                // Returns the thumbnail path from onImageAvailable, not the path of the saved full
                // image.
                return onImageAvailable(getFilePath(photoFinal), context);
            } else
                return "";
        } else {
            Bitmap bitmapFinal = BitmapUtils.rotateBitmap(scaleBitmap, photo);
            if (BitmapUtils.saveBitmap(imageErrorCallBack, photoFinal, bitmapFinal)) {
                if (bitmapFinal != null) {
                    width = bitmapFinal.getWidth();
                }
                if (bitmapFinal != null) {
                    height = bitmapFinal.getHeight();
                }
                return onImageAvailable(getFilePath(photoFinal), context);
            } else
                return "";
        }
    }

    private static void releaseBitmap(Bitmap bmp) {
        if (bmp != null) {
            bmp.recycle();
        }
    }

    /**
     * Returns at once; the thumbnail file may not exist yet when the caller gets its path.
     */
    public static String onImageAvailable(final String picturePath, final Context context) {
        Log.d(TAG, "onImageAvailable: ");
        // The thumbnail is written in the background; its path is returned right away
        new Thread(new Runnable() {
            @Override
            public void run() {
                File photo = new File(picturePath);
                // An empty or missing image produces no thumbnail, and nothing is added to
                // newImagePathList.
                if (photo.length() == 0) {
                    return;
                }
                Bitmap bitmap = BitmapUtils.createFromPath(picturePath, IMAGE_SIZE, IMAGE_SIZE);

                File newThumbFile = getThumbFile(photo);
                BitmapUtils.saveThumbBitmap(newThumbFile, bitmap);
                synchronized (newImagePathList) {
                    newImagePathList.add(getFilePath(newThumbFile));
                }


            }

        }).start();
        // Computed the same way as inside the thread, so the path matches the file the thread will
        // write.
        return getFilePath(getThumbFile(new File(picturePath)));
    }

    /**
     * Copies inputPath/inputFile to outputPath under the same name, overwriting any file already
     * there; errors are only logged and never thrown.
     */
    public static void copyFile(String inputPath, String inputFile, String outputPath) {
        InputStream in = null;
        OutputStream out = null;
        try {

            //create output directory if it doesn't exist
            File dir = new File (outputPath);
            if (!dir.exists())
            {
                dir.mkdirs();
            }


            in = new FileInputStream(inputPath+"/"+inputFile);
            // Output path is built by string joining, so outputPath may end in a slash;
            // checkFile's trailing slash gives a harmless double separator.
            out = new FileOutputStream(outputPath+"/"+inputFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            out = null;
        }

        catch (FileNotFoundException fnfe1) {
            Log.e("tag", String.valueOf(fnfe1.getMessage()));
        }
        catch (Exception e) {
            Log.e("tag", String.valueOf(e.getMessage()));
        }
        finally {
            try { if (in != null) in.close(); } catch (IOException ignored) { }
            try { if (out != null) out.close(); } catch (IOException ignored) { }
        }

    }


}
