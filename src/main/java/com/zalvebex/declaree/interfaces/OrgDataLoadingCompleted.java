package com.zalvebex.declaree.interfaces;

/*
Callback interface
-called after organisation has been successfully loaded
from the database
 */
public interface OrgDataLoadingCompleted {
    void orgDataLoadedFromDB();
}
