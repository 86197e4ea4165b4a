package com.zalvebex.declaree.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/*
Callback interface
-used to add a recycler view and to scroll it
 */
public interface RecyclerViewCallbacks {
    void addRecyclerView(RecyclerView recyclerView);
    void scroll(RecyclerView recyclerView);
}
