/*
 * Resolves content and file Uris, including document-picker Uris, to filesystem paths and Files,
 * and copies the app's Declaree.db file. getFile calls getPath, which maps document Uris onto
 * MediaStore or downloads queries or direct paths, then reads the _data column. copyDataBase seeds
 * the database from assets, exportDatabase copies it to external storage, and
 * backupAndDropExistingDb closes, copies and deletes it.
 */
package com.zalvebex.declaree.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.zalvebex.declaree.db_room.sql_migration.DatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * Convenience methods for dealing with file objects.
 */
public class FileUtils {

  private FileUtils() {
    // Only static access to be offered
  }

  /**
   * Returns the text from the last dot with the dot included, e.g. "a.b.pdf" gives ".pdf". A name
   * with no dot gives "", and null gives null.
   */
  public static String getExtension(final String fileName) {
    if (fileName == null) {
      return null;
    }

    final int point = fileName.lastIndexOf(".");

    if (point >= 0) {
      return fileName.substring(point);
    }

    return "";
  }

  public static boolean isLocal(final String url) {
    return (url != null) && !(url.startsWith("http://") || url.startsWith("https://"));
  }

  public static boolean isExternalStorageDocument(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  public static boolean isDownloadsDocument(Uri uri) {
    return "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  public static boolean isMediaDocument(Uri uri) {
    return "com.android.providers.media.documents".equals(uri.getAuthority());
  }

  /**
   * Returns null when the Uri is null, when resolution throws or finds nothing, or when the path
   * is an http(s) URL. Every "/document/" occurrence is removed from the path.
   */
  public static File getFile(Context context, Uri uri) {
    if (uri != null) {
      String path = null;
      try {
        path = getPath(context, uri);
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (path != null && isLocal(path)) {
        if (path.contains("/document/")){
          path = path.replace("/document/","");
        }
        return new File(path);
      }
    }
    return null;
  }

  public static String getPath(final Context context, final Uri uri) {

    // The DocumentsContract checks need API 19 (KitKat). Older Uris fall straight through to the
    // scheme handling below.
    final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
    String selection = null;
    String[] selectionArgs = null;
    // Uri is different in versions after KITKAT (Android 4.4), we need to
    // deal with different Uris.
    Uri newUri = uri;
    if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
      if (isExternalStorageDocument(uri)) {
        final String docId = DocumentsContract.getDocumentId(uri);
        final String[] split = docId.split(":");
        // A document id such as "primary:Download/a.pdf" yields "Download/a.pdf" under the
        // external storage root. The volume before the colon is not used.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + split[1];
      } else if (isDownloadsDocument(uri)) {
        final String id = DocumentsContract.getDocumentId(uri);
        if (id.startsWith("raw:")) {
          // A "raw:" id carries the file path directly after its 4-character prefix.
          return id.substring(4);
        } else if (id.contains(":")) {
          // An id such as "type:42" is looked up by _id 42 in the external MediaStore Files table.
          final String[] split = id.split(":");
          newUri = MediaStore.Files.getContentUri("external");
          selection = "_id=?";
          selectionArgs = new String[]{
              split[1]
          };
        } else {
          // A plain id must be numeric; otherwise Long.valueOf throws, and getFile catches it and
          // returns null.
          newUri = ContentUris.withAppendedId(
              Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
        }
      } else if (isMediaDocument(uri)) {
        final String docId = DocumentsContract.getDocumentId(uri);
        final String[] split = docId.split(":");
        final String type = split[0];

        if ("image".equals(type)) {
          newUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
          newUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
          newUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        // An unrecognised media type keeps the original Uri but still filters by _id.
        selection = "_id=?";
        selectionArgs = new String[]{
            split[1]
        };
      }
    }
    if ("content".equalsIgnoreCase(newUri.getScheme())) {
      final String[] projection = {
          MediaStore.MediaColumns.DATA
      };
      Cursor cursor = null;
      try {
        // Reads _data from the first matching row only. The result is null when there is no row or
        // the query throws, and the cursor is always closed in finally.
        cursor = context.getContentResolver().query(newUri, projection, selection, selectionArgs,
            null);
        int column_index = 0;
        if (cursor != null) {
          column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        }
        if (cursor != null && cursor.moveToFirst()) {
          return cursor.getString(column_index);
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        try {
          if (cursor != null && !cursor.isClosed()) {
            cursor.close();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    } else if ("file".equalsIgnoreCase(newUri.getScheme())) {
      return newUri.getPath();
    }

    return null;
  }

  /**
   * Copies the database from the fixed package path to "declaree.db" at the external storage root,
   * only when that storage is writable. Every failure is silently ignored.
   */
  public static void exportDatabase() {
    try {
      File sd = Environment.getExternalStorageDirectory();
      File data = Environment.getDataDirectory();

      if (sd.canWrite()) {
        String currentDBPath = "//data//com.zalvebex.declaree//databases//Declaree.db";
        String backupDBPath = "declaree.db";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, backupDBPath);

        if (currentDB.exists()) {
          try (FileChannel src = new FileInputStream(currentDB).getChannel();
               FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
            dst.transferFrom(src, 0, src.size());
          }
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Overwrites the app's Declaree.db with the bundled asset in 1024-byte chunks until read returns
   * no more bytes. Errors are printed and may leave a partial file.
   */
  public static void copyDataBase(Context context) {
    //Open your local db file as the input stream, and the empty db as the output stream; both are closed on leaving
    try (InputStream myInput = context.getAssets().open("Declaree.db");
         OutputStream myOutput = new FileOutputStream(context.getDatabasePath("Declaree.db"))) {

      //transfer bytes from the inputfile to the outputfile
      byte[] buffer = new byte[1024];
      int length;
      while ((length = myInput.read(buffer)) > 0) {
        myOutput.write(buffer, 0, length);
      }

      myOutput.flush();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Closes the database first so the file is no longer in use, then copies it to "Declaree_bkp.db"
   * and deletes the original. If the copy throws, control jumps to the catch and the delete is
   * skipped.
   */
  public static void backupAndDropExistingDb(Context context) {
    try {
      File sd = Environment.getExternalStorageDirectory();
      File data = Environment.getDataDirectory();

      if (sd.canWrite()) {
        String currentDBPath = "//data//" + context.getPackageName() + "//databases//Declaree.db";
        String backupDBPath = "Declaree_bkp.db";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, backupDBPath);

        // Finish all Database operations
        try {
          // Uses ApplicationController.mainContext rather than the context argument to reach the
          // helper.
          DatabaseHelper.getInstance(ApplicationController.mainContext).getWritableDatabase().close();
        } catch (Exception e) {
          e.printStackTrace();
        }

        if (currentDB.exists()) {

          try (FileChannel src = new FileInputStream(currentDB).getChannel();
               FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
            dst.transferFrom(src, 0, src.size());
          }
          Log.e("DatabaseMigration", "=============>Database backup done");

          // Delete Old database
          currentDB.delete();
          Log.e("DatabaseMigration", "=============>Drop existing old Database");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
