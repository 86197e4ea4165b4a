/*
 * Keeps the Application as a plain Context and fetches the shared DeclareeRepo instance right
 * after the AndroidViewModel constructor runs.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.zalvebex.declaree.db_room.DeclareeRepo;

public class ExpenseListViewModel extends AndroidViewModel {

    private DeclareeRepo declareeRepo;

    private Context context;

    public ExpenseListViewModel(@NonNull Application context) {
        super(context);
        this.context = context;
        initRepo();
    }

    private void initRepo() {
        declareeRepo = DeclareeRepo.getInstance();
    }

}
