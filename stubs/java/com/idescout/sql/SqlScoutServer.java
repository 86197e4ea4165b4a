/*
 * Stand-in for SQLScout's SqlScoutServer (a database debugging server), which no registry serves.
 * A plain stand-in: create() starts nothing.
 */
package com.idescout.sql;

import android.content.Context;

public class SqlScoutServer {
    private final String packageName;

    private SqlScoutServer(String packageName) {
        this.packageName = packageName;
    }

    public static SqlScoutServer create(Context context, String packageName) {
        return new SqlScoutServer(packageName);
    }

    public String getPackageName() {
        return packageName;
    }
}
