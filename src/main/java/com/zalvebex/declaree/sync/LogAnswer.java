/*
 * Sends one Crashlytics Answers custom event when an expense is saved, with the event name chosen
 * by expense kind and by whether it was created or updated.
 */
package com.zalvebex.declaree.sync;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class LogAnswer { public static void
logExpenseAnswers(int type,int Cresult){
    // type: 0 = expense, 1 = mileage, 2 = compensation; Cresult 1 = created
    switch (type){
        // Any Cresult other than 1 is logged as an update, and a type outside 0 to 2 logs nothing.
        case 0:
                if (Cresult == 1) {
                    Answers.getInstance().logCustom(new CustomEvent("Created Expense"));
                } else
                    Answers.getInstance().logCustom(new CustomEvent("Updated Expense"));
            break;
        case 1:
            if (Cresult == 1)
                Answers.getInstance().logCustom(new CustomEvent("Created Mileage Expense"));
            else
                Answers.getInstance().logCustom(new CustomEvent("Updated Mileage Expense"));
            break;
        case 2:
            if (Cresult == 1)
                Answers.getInstance().logCustom(new CustomEvent("Created Compensation Expense"));
            else
                Answers.getInstance().logCustom(new CustomEvent("Updated Compensation Expense"));
            break;
    }
}


}
