/*
 * Holds one report together with the Application and the shared DeclareeRepo instance. The
 * constructor stores the report first and then fetches the repository, so all three fields are set
 * once the object exists.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;

public class DailyAdvancesViewModel extends AndroidViewModel {

    String TAG = getClass().getSimpleName();
    Application application;

    private DeclareeRepo declareeRepo;
    private Report report;

    public DailyAdvancesViewModel(@NonNull Application application, Report report) {
        super(application);
        this.application = application;
        this.report = report;

        initRepos();
    }

    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();

    }
}
