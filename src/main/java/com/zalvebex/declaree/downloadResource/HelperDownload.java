/*
 * Fetches resource files through the app's Retrofit API and writes them under Declaree on external
 * storage. Full files go to Download under their own name, and thumbnails go to Thumbnail with a
 * leading dot. Each public method builds a call with the stored authorization and selected
 * organization, enqueues it, and does the file work in the callback when the reply is 200. A 401
 * reply opens the wrong-login dialog, and transport failures go to the proxy error display. Both
 * methods check that the target resolves inside its folder before writing, and the thumbnail
 * method notifies its listener after writing.
 */
package com.zalvebex.declaree.downloadResource;

import android.content.Context;
import android.os.Environment;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class HelperDownload {

    /**
     * Shared by both methods and replaced with a fresh instance from CustomerHttpClientCall at the
     * start of each call.
     */
    private static DeclareeApi declareeApi;

    /**
     * Queues the request and returns at once; the file, if any, is written later in onResponse.
     * Only 200 replies are saved, and any other code except 401 is dropped without notice.
     */
    public static void downloadActualResources(final Context context, final long resourceId, final String resourcesName){
        declareeApi = CustomerHttpClientCall.getApi(context);
        final  String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download";

        try {
            Call<ResponseBody> call = declareeApi.getResources(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), resourceId);
            // The outer try only covers building and enqueuing the call; exceptions inside the
            // callback are not caught by it.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if(response!=null && response.code() == 200){
                        // Folders are made just before writing, so a first download on a fresh
                        // device has somewhere to land; mkdirs also creates Declaree if it is
                        // missing.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
                        if (!f.exists()) {
                            f.mkdir();
                        }

                        File fil = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
                        if (!fil.exists()) {
                            fil.mkdir();
                        }

                        // Stays empty when the body is null, so a 200 reply with no body still
                        // produces a zero-length file.
                        byte[] fileBytes = new byte[0];
                        try {
                            if(response!=null && response.body()!=null) {
                                fileBytes = response.body().bytes();
                            }
                        } catch (Exception ex){
                            ex.printStackTrace();
                            // A failed body read writes nothing at all rather than a partial file.
                            return;
                        }
                        final File fileObject = new File(path, resourcesName);
                        // Names that escape the folder are skipped: 'a.pdf' stays inside Download,
                        // while '../a.pdf' resolves to the Declaree folder itself and is not
                        // written.
                        if (!isInsideFolder(new File(path), fileObject)) {
                            return;
                        }
                        FileOutputStream outputStream = null;
                        InputStream inputStream = new ByteArrayInputStream(fileBytes);
                        try {
                            // FileOutputStream replaces any existing file of that name.
                            outputStream = new FileOutputStream(fileObject);
                            // Copies in 1 KB chunks; 2500 bytes go out as 1024, 1024 and 452
                            // before read returns -1.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } catch (Exception ex){
                            ex.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } else if(response.code() == 401){
                        try {
                            // Errors from showing the dialog are only logged, so the callback
                            // itself does not throw.
                            IntentUtil.showWrongLoginDialog(context.getApplicationContext());
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Retrofit calls onFailure for transport errors rather than HTTP error codes;
                    // the cause and message are handed to Utils.showProxyError and no file is
                    // written.
                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                }
            });
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Works like downloadActualResources but for thumbnails: it calls getFile, saves under a
     * dot-prefixed name in Thumbnail, and notifies the listener after the write attempt on a 200
     * reply.
     */
    public static void downloadAndSaveThumbResource(final Context context, final long resourceId, final String resourcesName, final DownloadInterface downloadInterface){

        // Folders are created here up front and again in the callback before writing.
        createDeclareeFolder();
        declareeApi = CustomerHttpClientCall.getApi(context);
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail";
        // Uses a one-element array so the anonymous callback can store into it, since captured
        // locals must be effectively final.
        final byte[][] fileBytes = {new byte[0]};
        try {
            Call<ResponseBody> call = declareeApi.getFile(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), resourceId);
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if(response.code() == 200) {
                        try {
                            fileBytes[0] = response.body().bytes();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            return;
                        }
                        // The leading dot gives the thumbnail a hidden-style name; for example,
                        // 'photo.jpg' is saved as '.photo.jpg'.
                        final File fileObject = new File(path, "." + resourcesName);
                        // A file that resolves outside Thumbnail is skipped, and the listener is
                        // not notified for it.
                        if (!isInsideFolder(new File(path), fileObject)) {
                            return;
                        }
                        FileOutputStream outputStream = null;
                        InputStream inputStream = new ByteArrayInputStream(fileBytes[0]);
                        byte[] buffer = new byte[1024];
                        try {
                            File dir3 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
                            if (!dir3.exists()) {
                                dir3.mkdir();
                            }
                            File dir4 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
                            if (!dir4.exists()) {
                                dir4.mkdir();
                            }
                            File dir5 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
                            if (!dir5.exists()) {
                                dir5.mkdir();
                            }
                            // Creates an empty file first; if that fails, opening the stream below
                            // still tries to create it.
                            if (!fileObject.exists()) {
                                try {
                                    fileObject.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                outputStream = new FileOutputStream(fileObject);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // inputStream is always set by this point, so it is closed without a
                            // null check; outputStream stays null if opening it failed.
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs after the write attempt whether or not it succeeded; only the
                        // failed body read and the outside-folder case return before this.
                        downloadInterface.notifyDataSetChange();
                    }  else if(response.code() == 401){
                        try {
                            IntentUtil.showWrongLoginDialog(context.getApplicationContext());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                }
            });
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes '..' and follows symbolic links. It
     * then checks that the file's path starts with the folder's path plus a separator, so a
     * sibling such as 'Thumbnail2' does not count as inside. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Makes Declaree, then Download and Thumbnail inside it, using mkdir; the parent comes first
     * because mkdir does not create missing parents.
     */
    private static void createDeclareeFolder() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
        if (!file.exists()) {
            file.mkdir();
        }
    }
}
