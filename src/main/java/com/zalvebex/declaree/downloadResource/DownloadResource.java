/*
 * Starts downloads, on an AsyncTask worker thread, for each given resource whose name is not
 * already a file in Declaree/Download on external storage. If that folder cannot be listed, every
 * resource is requested. Each download goes through HelperDownload and only when a network is
 * available.
 */
package com.zalvebex.declaree.downloadResource;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadResource extends AsyncTask<ArrayList<Resources>, Void, Void> {

    private Context context;

    public DownloadResource(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(ArrayList<Resources>... params) {
        // list() returns null when the folder is missing or unreadable, which sends control to the
        // branch that skips the name check.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
        String[] offlines = file.list();
        if (offlines != null) {
            List<String> al = new ArrayList<>(Arrays.asList(offlines));
            for (int i = 0; i < params[0].size(); i++) {
                if (!(al.contains(params[0].get(i).getName()))) {
                    // Connectivity is checked for each resource, so going offline partway through
                    // skips the remaining ones.
                    if (NetworkUtils.isOnline(context)) {
                        HelperDownload.downloadActualResources(context, params[0].get(i).getResourceId(), params[0].get(i).getName());
                    }
                }
            }
        } else {
            for (int i = 0; i < params[0].size(); i++) {
                if (NetworkUtils.isOnline(context)) {
                    HelperDownload.downloadActualResources(context, params[0].get(i).getResourceId(), params[0].get(i).getName());
                }
            }
        }
        return null;
    }
}
