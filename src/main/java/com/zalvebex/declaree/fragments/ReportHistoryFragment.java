/*
 * Lists the history entries of one report. The report id comes from the arguments, and the entries
 * are read from the repository when the view is created and then passed to an adapter.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ReportHistoryAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.Utils;

import java.util.List;

public class ReportHistoryFragment extends Fragment {
    public static final String ARG_REPORT_ID = "report_id";
    private long reportId;
    Context context;
    RecyclerView history_list;
    List<ReportHistory> reportHistories;
    private ReportHistoryAdapter mAdapter;
    public static final String TAG = ReportHistoryFragment.class.getSimpleName();
    /**
     * Static, so it is shared by all instances. It is set only by the two-argument factory, and
     * the last call wins. It is not saved in the arguments bundle.
     */
    private static int isTimesheet = 0;
    public ReportHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Leaves isTimesheet at whatever a previous two-argument call set.
     */
    public static ReportHistoryFragment newInstance(long reportId) {
        ReportHistoryFragment fragment = new ReportHistoryFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_REPORT_ID, reportId);
        fragment.setArguments(args);
        return fragment;
    }


    public static ReportHistoryFragment newInstance(long reportId,int isTimesheet) {
        ReportHistoryFragment fragment = new ReportHistoryFragment();
        Bundle args = new Bundle();
        ReportHistoryFragment.isTimesheet=isTimesheet;
        args.putLong(ARG_REPORT_ID, reportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // reportId stays 0 when no arguments were given.
            reportId = getArguments().getLong(ARG_REPORT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context=getContext();
        View view=inflater.inflate(R.layout.fragment_report_history, container, false);

        FrameLayout fl_background=view.findViewById(R.id.fl_background);
        Utils.setupBackgroundColor(fl_background);
        history_list=view.findViewById(R.id.history_list);
        // Read on the calling thread each time the view is created, so recreating the view reloads
        // the history.
        reportHistories= DeclareeRepo.getInstance().getReportHistoryRepo().getReportHistoryOfReport(reportId);
        populateList();
        return view;
    }

    /**
     * Needs context and reportHistories set first. Each call builds a new adapter and layout
     * manager.
     */
    void populateList(){
        mAdapter = new ReportHistoryAdapter(context, reportHistories);

        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(context);

        history_list.setLayoutManager(llmn);

        history_list.setAdapter(mAdapter);
    }
}
