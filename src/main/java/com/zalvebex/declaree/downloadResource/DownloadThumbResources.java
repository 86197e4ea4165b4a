/*
 * Does the same for thumbnails: a worker task compares the given resources against file names in
 * Declaree/Thumbnail and, while online, asks HelperDownload to fetch the missing ones, passing the
 * listener along. The input list is returned unchanged so that onPostExecute can tell the listener
 * to refresh.
 */
package com.zalvebex.declaree.downloadResource;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadThumbResources extends AsyncTask<ArrayList<Resources>, Void, ArrayList<Resources>> {

    private Context context;
    /**
     * The listener is told to refresh here, and again by HelperDownload after each thumbnail reply
     * it saves.
     */
    private DownloadInterface downloadInterface;

    public DownloadThumbResources(Context context, DownloadInterface dI) {
        this.context = context;
        this.downloadInterface = dI;
    }

    @Override
    protected ArrayList<Resources> doInBackground(ArrayList<Resources>... params) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
        String[] thumbs = file.list();
        if (thumbs != null) {
            List<String> al = new ArrayList<>(Arrays.asList(thumbs));
            for (int i = 0; i < params[0].size(); i++) {
                if (!(al.contains(params[0].get(i).getName()))) {
                    if (NetworkUtils.isOnline(context)) {
                        HelperDownload.downloadAndSaveThumbResource(context, params[0].get(i).getResourceId(), params[0].get(i).getName(), downloadInterface);
                    }
                }
            }
        } else {
            for (int i = 0; i < params[0].size(); i++) {
                if (NetworkUtils.isOnline(context)) {
                    HelperDownload.downloadAndSaveThumbResource(context, params[0].get(i).getResourceId(), params[0].get(i).getName(), downloadInterface);
                }
            }
        }
        // Returns the same list it was given, because nothing in it is changed here.
        return params[0];
    }

    @Override
    protected void onPostExecute(ArrayList<Resources> resources) {
        super.onPostExecute(resources);
        // enqueue in HelperDownload returns without waiting for the reply, so this refresh can run
        // before any thumbnail is written; later writes trigger their own refresh.
        downloadInterface.notifyDataSetChange();
    }
}
