package com.zalvebex.declaree.interfaces;

/*Interface used by RecyclerView adapters to report the position of a clicked item*/
public interface OnRecyclerItemClickListener {

    void onItemClick(int position);

}
