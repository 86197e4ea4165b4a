/*
 * Persists expense reports and timesheets through ReportDao, and assembles them for display and
 * for sync. Inserts and updates copy ids out of embedded objects (tags, user, approver, payment
 * method) and then write child data through sibling repositories reached via the DeclareeRepo
 * singleton: journeys, advances, history, violations, timesheet rows and entries, and custom field
 * values. Read paths do the reverse: they attach violations, users, tags, rows and summed entry
 * time to each report. The list loaders publish their results through two MutableLiveData fields.
 * Other read paths return lists directly, either for callers or as WebReport and WebTimesheet
 * payloads for upload.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.pojo.WebReport;
import com.zalvebex.declaree.pojo.timesheet.WebTimesheet;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Each instance holds its own DAO reference and live lists. DAO results are returned directly, so
 * every method blocks the thread that calls it.
 */
public class ReportRepo {

    public static final String TAG = ReportRepo.class.getSimpleName();
    //Dao
    ReportDao reportDao;



    /**
     * Only getAllReportLiveData posts to this list, and each post replaces the previous one for
     * observers.
     */
    MutableLiveData<ArrayList<Report>> reportLiveList;
    /**
     * Both getAllTimesheetsLiveList and getAllTimesheetLiveData post here, so whichever of them
     * ran last decides what observers see.
     */
    MutableLiveData<ArrayList<Report>> timesheetLiveList;
    //repo
    DeclareeRepo declareeRepo;

    /**
     * On a fresh instance these fields are still null, so every check passes. The DAO and both
     * live lists are created once per instance, and declareeRepo is the shared singleton used to
     * reach the other repositories.
     */
    @Inject
    public ReportRepo(DeclareeDatabase declareeDatabase) {
        if (reportDao == null)
            reportDao = declareeDatabase.reportDao();
        declareeRepo = DeclareeRepo.getInstance();

        if (reportLiveList ==null)
            reportLiveList = new MutableLiveData<>();

        if(timesheetLiveList ==null)
            timesheetLiveList =new MutableLiveData<>();


    }

    /**
     * The same live object is returned for the life of this repository, so an observer attached
     * once keeps receiving later posts.
     */
    public MutableLiveData<ArrayList<Report>> getReportLiveList() {
        return reportLiveList;
    }

    public MutableLiveData<ArrayList<Report>> getTimesheetLiveList() {
        return timesheetLiveList;
    }

    /**
     * Decides whether the report already exists locally and then routes it to updateReport or
     * insertReport. It returns the resolved local id. The creation date must be non-null, because
     * it is rewritten first.
     */
    public long insertOrUpdate(Report report,int pushFlag,int type) {
        long id = 0;

        // This is a plain text replace, so a suffix ending in "00+02" becomes "00+00" without
        // shifting the clock time; any other offset is left untouched.
        report.setCreation_date(report.getCreation_date().replace("00+02", "00+00"));
        //if local id is present
        if (report.getLocal_id() != null)
            id = report.getLocal_id();

        //check for hash if provided on sync
        if (!TextUtils.isEmpty(report.getHash())){
            // A non-empty hash takes priority, and its lookup result replaces any local id the
            // report carried. When nothing matches (the result is not above zero), the report is
            // inserted as new.
            id =  reportDao.isPresent(report.getHash());
        }else if(report.getId()!= 0 && report.getId() != -1.0) {
            // Server ids 0 and -1 both mean the report was never synced, so the id lookup is
            // skipped and the carried local id is kept.
            id = reportDao.isPresent(report.getId());
        }
        if (id > 0) {
            report.setLocal_id(id);
            // For an existing row with type Constants.EXPENSE, the report only gets its local id
            // back; nothing is rewritten and no child data is saved.
            if (type !=Constants.EXPENSE)
                updateReport(report,pushFlag,type);
        } else {
            // A new row is created here, and the id returned is the one produced by the insert.
            id = insertReport(report,pushFlag,type);
        }
        // Callers always get a local id back, even after updateReport, whose own return value is a
        // row count and is ignored here.
        return id;
    }

    /**
     * Normalizes the report, inserts its row, and then writes all child data using the new local
     * id. The pushFlag is stored on the report and also passed on to timesheet rows. A type of 101
     * first clears journeys and advances stored under the server id, so the incoming lists replace
     * them.
     */
    public long insertReport(Report report, int pushFlag,int type) {
        report.setPush_flag(pushFlag);
        // The organization always comes from the currently selected preference, overriding
        // whatever value the report arrived with.
        report.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));

        //Check if hash is null then assign to it
        if (report.getHash() == null || report.getHash().equals("") || report.getHash().equals("0")) {
            // Null, "" and "0" all count as no hash. The new hash is "AND-" followed by a random
            // UUID string.
            report.setHash("AND-" + UUID.randomUUID().toString());

        }

        //Now try to insert tags
        if (report.getTag1() != null) {
            // The embedded tag object wins over a stored id. For example, tag1 with id 7 gives
            // tag1_id 7, and the tag itself is saved for the organization when the tags repository
            // does not find it there.
            report.setTag1_id(report.getTag1().getId());

            //if tag is not present in DB, then save it
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag1().getId(), report.getOrganizationId()))
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag1(), report.getOrganizationId());

        } else {
            // Without a tag object, a null or non-positive tag id is normalized to 0; for example,
            // -1 becomes 0 and 5 stays 5. The same rule is applied to all three tag slots.
            if (report.getTag1_id() == null || report.getTag1_id() <= 0)
                report.setTag1_id(0L);
        }

        if (report.getTag2() != null) {
            report.setTag2_id(report.getTag2().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag2().getId(), report.getOrganizationId()))
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag2(), report.getOrganizationId());

        } else {

            if (report.getTag2_id() == null || report.getTag2_id() <= 0)
                report.setTag2_id(0L);
        }

        if (report.getTag3() != null) {
            report.setTag3_id(report.getTag3().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag3().getId(), report.getOrganizationId()))
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag3(), report.getOrganizationId());

        } else {
            //default value
            if (report.getTag3_id() == null || report.getTag3_id() <= 0)
                report.setTag3_id(0L);
        }


        // The user, approver and payment-method ids are copied before the insert, so the stored
        // row carries them.
        if (report.getUser() != null) {
            report.setUser_id(report.getUser().getId());
        }

        //Approver
        if (report.getApprover() != null)
            report.setApprover_id(report.getApprover().getId());

        //payment method
        if (report.getPayment_method() != null) {
            report.setPayment_method_id(report.getPayment_method().getId());
            // The payment method is written for the selected organization, so a later lookup by
            // its id can find it.
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(report.getPayment_method(), report.getOrganizationId());
        }



        //Now saving report
        long id = reportDao.insert(report);
        // The child records below are linked by this local id, so the insert must come first.
        report.setLocal_id(id);

        //Saving journey and its resources if there any
        if(type == 101) {
            // Journeys are removed by server report id, so a report with server id 0 clears only
            // rows stored under 0.
            declareeRepo.getJourneyRepo().deleteJourneyDataByReportId(report.getId());
        }
        if (report.getJourneys() != null && report.getJourneys().size()>0) {

            for (Journey journey : report.getJourneys()) {
                journey.setReportId(report.getId());
                journey.setLocalReportId(report.getLocal_id());

                //cz report is synced so journey already exists

                if(journey.getId()>0){
                    // A journey that already has a server id is marked with sync status 1;
                    // journeys without one keep the status they arrived with.
                    journey.setSyncStatus(1);
                }

                if (journey.getResource() != null) {
                    // Attached resources take the report's organization and user, so they are
                    // filed under the same owner.
                    journey.getResource().setOrg_id(report.getOrganizationId());
                    journey.getResource().setUser_id(report.getUser_id());

                }
                declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
            }

        }


        //Saving advances and its resources if there are
        if(type == 101) {
            declareeRepo.getAdvancesRepo().deleteAllAdvances(report.getId());
        }
        if (report.getAdvances() != null && report.getAdvances().size()>0) {

            for (Advances advances : report.getAdvances()) {
                advances.setReportId(report.getId());
                advances.setReportLocalId(report.getLocal_id());

                if(advances.getResources() !=null){
                    advances.getResources().setOrg_id(report.getOrganizationId());
                    advances.getResources().setUser_id(report.getUser_id());
                }
                //cz report is synced so advance already exists
                int flag=0;
                // An advance with a server id is saved with flag 1; otherwise its own flag is
                // kept.
                if(advances.getId()>0){
                    flag = 1;
                }else{
                    flag= advances.getFlag();
                }

                declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advances,flag);
            }

        }


        //Now saving history for the report
        if (report.getHistory_items() != null) {
            if (report.getHistory_items().size() > 0) {
                for (ReportHistory reportHistory : report.getHistory_items()) {
                    // History entries are linked by server report id, not by local id.
                    declareeRepo.getReportHistoryRepo().insertOrReplaceReportHistory(reportHistory, report.getId());
                }
            }
        }

        //Saving violation if there are any ;-{
        if (report.getViolations() != null && report.getViolations().size() > 0) {
            // Each violation is saved against the server report id. An empty or null list instead
            // deletes the violation mapping for that id, so a report whose violations were cleared
            // loses them locally.
            for (Violations violations : report.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceReportViolation(violations, report.getId());
            }
        }else{ //delete if no violation
            //delete mapping
            declareeRepo.getViolationMappingRepo().deleteReportViolationMappingData(report.getId());
        }


        //Saving rows with its entries
        if (report.getRows() != null && report.getRows().size()>0) {
            // Rows are written with both the server id and the new local id, along with the
            // organization and push flag.
            declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRowList(report.getRows(),report.getId(),id,report.getOrganizationId(),pushFlag);
        }else{
            //need to remove all data if report rows are removed
            try {
                // Entries and rows are deleted in separate try blocks, so a failure deleting
                // entries still lets the rows be deleted.
                declareeRepo.getEntryRepo().deleteEntryById(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                declareeRepo.getRowTableRepo().deleteTimesheetByReportId(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }




        //Saving and passing list of field value
        if (report.getField_values() != null && report.getField_values().size() > 0) {
            // Custom field values are keyed by both the local id and the server id.
            declareeRepo.getCustomFieldValueRepo().insertOrUpdateReportFieldValue(report.getField_values(), id, report.getId());
        }

        // The returned value is the local id from the insert, the same value stored on the report.
        return id;
    }

    /**
     * Writes the state straight to the row with this id; no child data is touched.
     */
    public void updateReportStatus(long id, int state) {
        reportDao.updateReportStatus(id, state);
    }

    /**
     * Stores the amount and bill count exactly as given; nothing is recomputed here.
     */
    public void updateReportAmount(long id, double amount, int billCount) {
        reportDao.updateReportAmount(id, amount, billCount);
    }

    /**
     * Mirrors insertReport but rewrites the existing row. The report's local id must already be
     * set (insertOrUpdate sets it), because the rows, entries and field values below are keyed by
     * it. The return value is the DAO's int result widened to long, not an id.
     */
    public long updateReport(Report report,int pushFlag,int type) {


        //Setting push flag
        report.setPush_flag(pushFlag);

        // As on insert, the selected organization overrides the report's own value.
        report.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));

        //Check if hash is null then assign to it
        if (report.getHash() == null || report.getHash().equals("") || report.getHash().equals("0")) {
            // A report that reaches update without a hash gets a fresh "AND-" hash here, and that
            // hash is then written to the row.
            report.setHash("AND-" + UUID.randomUUID().toString());
        }

        //Now try to update tags
        if (report.getTag1() != null) {
            // The tags follow the same precedence and 0-default rule as insertReport.
            report.setTag1_id(report.getTag1().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag1().getId(), report.getOrganizationId()))
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag1(), report.getOrganizationId());
        } else {
            if (report.getTag1_id() == null || report.getTag1_id() <= 0)
                report.setTag1_id(0L);
        }

        if (report.getTag2() != null) {
            report.setTag2_id(report.getTag2().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag2().getId(), report.getOrganizationId()))
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag2(), report.getOrganizationId());
        } else {

            if (report.getTag2_id() == null || report.getTag2_id() <= 0)
                report.setTag2_id(0L);
        }

        if (report.getTag3() != null) {
            report.setTag3_id(report.getTag3().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag3().getId(), report.getOrganizationId()))
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag3(), report.getOrganizationId());
        } else {
            //default value
            if (report.getTag3_id() == null || report.getTag3_id() <= 0)
                report.setTag3_id(0L);
        }


        //Saving journeys if there or not
        if(type == 101) {
            // With type 101 the stored journeys for the server id are cleared first, so the
            // incoming list fully replaces them.
            declareeRepo.getJourneyRepo().deleteJourneyDataByReportId(report.getId());
        }
        if (report.getJourneys() != null && report.getJourneys().size()>0) {

            for (Journey journey : report.getJourneys()) {
                journey.setReportId(report.getId());
                journey.setLocalReportId(report.getLocal_id());

                //cz report is synced so journey already exists
                if(journey.getId()>0){
                    journey.setSyncStatus(1);
                }

                if (journey.getResource() != null) {
                    journey.getResource().setOrg_id(report.getOrganizationId());
                    journey.getResource().setUser_id(report.getUser_id());
                }

                declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
            }

        }

        //Saving advances if there or not
        if(type == 101) {
            declareeRepo.getAdvancesRepo().deleteAllAdvances(report.getId());
        }
        if (report.getAdvances() != null && report.getAdvances().size()>0) {

            for (Advances advances : report.getAdvances()) {
                advances.setReportId(report.getId());
                advances.setReportLocalId(report.getLocal_id());

                if(advances.getResources() !=null){
                    advances.getResources().setOrg_id(report.getOrganizationId());
                    advances.getResources().setUser_id(report.getUser_id());
                }

                //cz report is synced so advance already exists
                int flag =0;
                if(advances.getId()>0){
                    flag = 1;
                }else{
                    flag  = advances.getFlag();
                }

                declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advances,flag);
            }

        }

        //Now saving history for the report
        if (report.getHistory_items() != null) {
            if (report.getHistory_items().size() > 0) {
                for (ReportHistory reportHistory : report.getHistory_items()) {
                    declareeRepo.getReportHistoryRepo().insertOrReplaceReportHistory(reportHistory, report.getId());
                }
            }
        }

        //Saving violation if there are any ;-{
        if (report.getViolations() != null && report.getViolations().size() > 0) {
            for (Violations violations : report.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceReportViolation(violations, report.getId());
            }
        }else{ //delete if no violation
            //delete mapping
            declareeRepo.getViolationMappingRepo().deleteReportViolationMappingData(report.getId());
        }


        // These ids are resolved before the DAO update below, so the rewritten row includes them.
        if (report.getUser() != null) {
            report.setUser_id(report.getUser().getId());
        }

        //Approver
        if (report.getApprover() != null)
            report.setApprover_id(report.getApprover().getId());

        //payment method
        if (report.getPayment_method() != null) {
            report.setPayment_method_id(report.getPayment_method().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(report.getPayment_method(), report.getOrganizationId());
        }

        //update report in db
        int value = reportDao.updateReport(report);
        //Saving rows
        if (report.getRows() != null && report.getRows().size()>0) {
            // The rows use report.getLocal_id() here, where insertReport uses the id returned by
            // its insert.
            declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRowList(report.getRows(),report.getId(),report.getLocal_id(),report.getOrganizationId(),pushFlag);
        }else{
            //need to remove all data if report rows are removed
            try {
                // As on insert, removing all rows wipes both entries and rows for this local id,
                // and the two deletes fail independently.
                declareeRepo.getEntryRepo().deleteEntryById(report.getLocal_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                declareeRepo.getRowTableRepo().deleteTimesheetByReportId(report.getLocal_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /*
        Saving custom Report field value
         */
        if (report.getField_values() != null && report.getField_values().size() > 0) {
            try {
                // Unlike insertReport, a failure saving field values is caught and printed here,
                // so the update still returns its result.
                declareeRepo.getCustomFieldValueRepo().insertOrUpdateReportFieldValue(report.getField_values(), report.getLocal_id(), report.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is the DAO's update result as an int count; callers that need an id must use
        // report.getLocal_id().
        return value;
    }

    /**
     * Loads every timesheet for the organization and user, resolves its tags, loads its rows, and
     * sums the entry seconds into its total before posting the list.
     */
    public void getAllTimesheetsLiveList(long org_id, long userId) {

        ArrayList<Report> reports = new ArrayList<>(reportDao.getAllTimesheets(org_id,userId));


        //Now to show time data need to fetch rows and entries as well
        ArrayList<Report> reportArrayList = new ArrayList<>();
        for (Report report : reports) {

            // Only positive tag ids are resolved, since 0 is the stored "no tag" value.
            if (report.getTag1_id() > 0) {
                report.setTag1(declareeRepo.getTagsRepo().getTags(report.getTag1_id()));
            }

            if (report.getTag2_id() > 0) {
                report.setTag2(declareeRepo.getTagsRepo().getTags(report.getTag2_id()));
            }

            if (report.getTag3_id() > 0) {
                report.setTag3(declareeRepo.getTagsRepo().getTags(report.getTag3_id()));
            }


            // Rows are fetched by local id, and each row is expected to carry its entries for the
            // sum below.
            ArrayList<TimeSheetRow> rows = new ArrayList<>(declareeRepo.getRowTableRepo().getRows(report.getLocal_id()));

            report.setRows(rows);

            if (report.getRows() != null && report.getRows().size() > 0) {
                // Example: one row with entries of 3600 and 1800 seconds plus a row with no
                // entries gives 5400.
                long totalTime = 0;
                for (TimeSheetRow row : report.getRows()) {
                    if (row.getEntries() != null && row.getEntries().size() > 0) {
                        for (TimeSheetEntry entry : row.getEntries()) {
                            totalTime += entry.getSeconds();

                        }
                    }
                }

                // A zero sum leaves the stored total unchanged instead of overwriting it with 0.
                if (totalTime > 0)
                    report.setTotal(totalTime);

            }

            reportArrayList.add(report);

        }

        // postValue allows this loader to be called from a background thread; observers receive
        // the list on the main thread.
        timesheetLiveList.postValue(reportArrayList);
    }

    /**
     * Returns the stored status for the local id directly from the DAO.
     */
    public int getReportStatus(Long local_id) {
        return reportDao.getReportStatus(local_id);
    }

    /**
     * Fetches one timesheet by id and attaches its violations and approver. A missing row returns
     * null.
     */
    public Report getTimesheet(long id) {

        Report report = reportDao.getTimesheet(id);

        if (report != null) {
            // Violations are looked up by server id and attached only when the list is non-empty.
            ArrayList<Violations> violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null)
                if (violations.size() > 0) {
                    report.setViolations(violations);
                }

            // Both a null and a 0 approver id skip the user lookup.
            if (report.getApprover_id() != null && report.getApprover_id() != 0) {
                report.setApprover(DeclareeRepo.getInstance().getUserRepo().getUserData(report.getApprover_id()));
            }
        }
        return report;

    }

    public Report getReportState(long reportServerId) {
        return reportDao.getReportState(reportServerId);
    }

    /**
     * Loads one report by local id and attaches its violations, user and approver. Null is
     * returned when no row matches.
     */
    public Report getReportData(long local_id) {

        Report report = reportDao.getReportData(local_id);
        if (report != null) {


            // Violations are looked up through the server id even though the report itself was
            // found by local id.
            ArrayList<Violations> violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null)
                if (violations.size() > 0) {
                    report.setViolations(violations);
                }


            //Setting user data
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            //setting approver
            if (report.getApprover_id() > 0) {
                // The user is always loaded, but the approver only when its id is positive.
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));

            }


        }

        return report;

    }

    /**
     * Identical enrichment to the local-id variant, but the row is found by hash.
     */
    public Report getReportData(String hash) {

        Report report = reportDao.getReportData(hash);
        if (report != null) {


            ArrayList<Violations> violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null)
                if (violations.size() > 0) {
                    report.setViolations(violations);
                }


            //Setting user data
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            //setting approver
            if (report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));

            }


        }

        return report;

    }

    public long getExpenseCountByLocal(Long local_id) {

        // Delegates to the expense repository, so the count reflects expenses stored under this
        // local report id.
        return declareeRepo.getExpenseRepo().getReportExpensesCount(local_id);

    }

    public void updateReportReimbursableAmount(Long local_id, double amount) {
        // Overwrites the reimbursable amount of the row with this local id.
        reportDao.updateReportReimbursableAmount(local_id, amount);
    }

    public long getLocalReportId(Long report_id) {
        // Maps a server report id to its local id through the DAO.
        return reportDao.getLocalReportId(report_id);
    }

    public long getServerReportId(Long id) {

        // Maps a local id to its server report id through the DAO.
        return reportDao.getServerReportId(id);

    }

    public void deleteReportByServer(String reportHash, long org_id) {

        // Deletion is scoped by both hash and organization.
        reportDao.deleteReportByServerId(reportHash,org_id);
    }

    public void deleteReportByLocal(Long local_id, long organizationID) {
        // Deletion is scoped by both local id and organization.
        reportDao.deleteReportByLocalId(local_id,organizationID);
    }

    public void updateReportState(Long local_id, int state) {

        // Writes the new state to the row with this local id.
        reportDao.updateReportState(local_id, state);


    }

    /**
     * Updates the name, flag, tags and creation date of one row by local id, and returns the DAO's
     * result.
     */
    public int updateNameAndTagsByLocal(String name, int flag, Long local_id, Tags tag1, Tags tag2, Tags tag3, String creationDate) {
        long tag1_id, tag2_id, tag3_id;
        // A null tag is written as id 0, the same "no tag" value used by insertReport and
        // updateReport.
        if (tag1 != null)
            tag1_id = tag1.getId();
        else
            tag1_id = 0;
        if (tag2 != null)
            tag2_id = tag2.getId();
        else
            tag2_id = 0;
        if (tag3 != null)
            tag3_id = tag3.getId();
        else
            tag3_id = 0;
        return reportDao.updateReportNameAndTag(name, flag, local_id, tag1_id, tag2_id, tag3_id,creationDate);
    }


    public void resetReport(int push_flag, boolean wipe_data, Long local_id) {
        // Passes the push flag and wipe_data choice straight to the DAO for this local id.
        reportDao.resetReport(push_flag, wipe_data, local_id);
    }

    /**
     * Builds upload payloads for rows that the DAO selects as updated. Custom field values are
     * attached before each WebReport is created.
     */
    public ArrayList<WebReport> getUpdatedReportsToPost(long organizationId, long userId) {

        List<Report> list = reportDao.getUpdatedReportsToPost(organizationId,userId);
        ArrayList<WebReport> webReports = new ArrayList<>();

        // Each report gets its custom field values from local storage, keyed by its local id.
        for (Report report : list) {

            //set Custom field values of report
            report.setField_values(new ArrayList<>(declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id())));


            webReports.add(new WebReport(report));
        }
        return webReports;
    }

    /**
     * Like getUpdatedReportsToPost, but for reports the DAO selects as local-only. It also
     * resolves the three tags before building each WebReport.
     */
    public ArrayList<WebReport> getLocalReportsToPost(long organizationId, long userId) {
        List<Report> list = reportDao.getLocalReportsToPost(organizationId,userId);
        ArrayList<WebReport> webReports = new ArrayList<>();
        for (Report report : list) {
        	report.setField_values(new ArrayList<>(declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id())));
            // Only positive tag ids are looked up; a 0 id leaves the tag unset on the payload.
            if (report.getTag1_id() > 0) {
                report.setTag1(declareeRepo.getTagsRepo().getTags(report.getTag1_id()));
            }

            if (report.getTag2_id() > 0) {
                report.setTag2(declareeRepo.getTagsRepo().getTags(report.getTag2_id()));
            }

            if (report.getTag3_id() > 0) {
                report.setTag3(declareeRepo.getTagsRepo().getTags(report.getTag3_id()));
            }
        	webReports.add(new WebReport(report));
        }

        return webReports;

    }

    public long getLocalIdByHash(String hash) {

        // Returns the DAO's local id for this hash; insertOrUpdate and updateTimeSheet treat a
        // result above zero as a found row.
        return reportDao.getLocalIdByHash(hash);

    }

    //Tobe used to generate query to report data
    private static String generateReportQuery(long org_id, int filterType,long userId) {
        // Both queries exclude deleted rows and the 'timesheet' report type, and order by creation
        // date with the newest first. filterType 1 also restricts the result to open reports.
        String query = "";
        if (filterType == 1) {
            query = "SELECT * FROM report WHERE is_deleted!=1 AND organization_id=" + org_id + " AND report_user_id=" + userId + " AND report_state=" + Constants.ReportStatusOpen + " AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC";
        } else {
            query = "SELECT * FROM report WHERE is_deleted!=1 AND organization_id=" + org_id + " AND report_user_id=" + userId + " AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC";
        }
        return query;
    }

    /**
     * Picks a DAO query by filterType, enriches each report, and posts the result to
     * reportLiveList.
     */
    public void getAllReportLiveData(long org_id, int filterType,long userId) {

        List<Report> reports;
        Log.d(TAG, "getAllReportLiveData: --" + userId + " org -- " + org_id);

        // Constants.reportToApprove is compared first, so it wins if its value matches one of the
        // literals below. After it, 4 selects final-approved reports, 3 submitted, 8 open, 5
        // rejected and 10 everything except closed; any other value loads all reports.
        if (filterType == Constants.reportToApprove) {
            reports = reportDao.getAllReportsToApprove(org_id, userId);
        } else if (filterType == 4) {
            reports = reportDao.getAllReportsFiltered(org_id, userId, Constants.ReportStatusFinalApproved);
        } else if (filterType == 3) {
            reports = reportDao.getAllReportsFiltered(org_id, userId, Constants.ReportStatusSubmitted);
        } else if (filterType == 8) {
            reports = reportDao.getAllReportsFiltered(org_id, userId, Constants.ReportStatusOpen);

        } else if (filterType == 5) {
            reports = reportDao.getAllReportsFiltered(org_id, userId, Constants.ReportStatusRejected);
        } else if (filterType == 10) {
            reports = reportDao.getAllExceptClosed(org_id, userId);
        } else {
            Log.d(TAG, "getAllReportLiveData: all reports ");
            reports = reportDao.getAllReports(org_id, userId);
        }


        ArrayList<Report> reportArrayList = new ArrayList<>();
        ArrayList<Violations> violations;
        for (Report report : reports) {

            //need to recalculate amount in cardView
            if (report.getValue() == 0 || report.getValue() == 1) {
                // A stored value of 0 or 1 is recomputed from the report's expenses. For example,
                // a stored 0 with expenses summing to 42.5 becomes 42.5, while a stored 2 is kept.
                double amount = declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id());
                report.setValue(amount);
            }


            // Violations are looked up by server id, and only a non-empty result replaces the
            // report's list.
            violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null && violations.size() > 0) {
                report.setViolations(violations);
            }

            //Setting user data
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            //setting approver
            if (report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));

            }
            reportArrayList.add(report);

        }
        Log.d(TAG, "getAllReportLiveData: " + reportArrayList.size());
        // The list is posted even when empty, so observers see "no reports" rather than a stale
        // list.
        reportLiveList.postValue(reportArrayList);
    }

    /**
     * The timesheet counterpart of getAllReportLiveData, with the same filterType mapping on
     * timesheet queries. It adds rows and summed entry seconds and posts to timesheetLiveList.
     */
    public void getAllTimesheetLiveData(long org_id, int filterType,long userId) {

        List<Report> reports;

        if (filterType == Constants.reportToApprove) {
            reports = reportDao.getAllTimesheetToApprove(org_id,userId);
        } else if (filterType == 4) {
            reports = reportDao.getAllTimesheetFiltered(org_id,userId, Constants.ReportStatusFinalApproved);
        } else if (filterType == 3) {
            reports = reportDao.getAllTimesheetFiltered(org_id,userId, Constants.ReportStatusSubmitted);
        } else if (filterType == 8) {
            reports = reportDao.getAllTimesheetFiltered(org_id,userId, Constants.ReportStatusOpen);

        } else if (filterType == 5) {
            reports = reportDao.getAllTimesheetFiltered(org_id,userId, Constants.ReportStatusRejected);
        } else if (filterType == 10) {
            reports = reportDao.getAllExceptClosedTimesheet(org_id,userId);
        } else {
            reports = reportDao.getAllTimesheets(org_id,userId);
        }



        //Now to show time data need to fetch rows and entries as well
        ArrayList<Report> reportArrayList = new ArrayList<>();
            ArrayList<Violations> violations;
        for (Report report : reports) {

            // The same 0-or-1 amount recompute applies to timesheets, using the expense total of
            // their local id.
            if (report.getValue() == 0 || report.getValue() == 1) {
                double amount = declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id());
                report.setValue(amount);
            }


            violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null && violations.size() > 0) {
                report.setViolations(violations);
            }

            //Setting user data
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            //setting approver
            if (report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));

            }



            // Rows and the total are built exactly as in getAllTimesheetsLiveList: seconds are
            // summed over all entries, and the total is set only when the sum is above zero.
            ArrayList<TimeSheetRow> rows = new ArrayList<>(declareeRepo.getRowTableRepo().getRows(report.getLocal_id()));


            report.setRows(rows);

            if (report.getRows() != null && report.getRows().size() > 0) {
                long totalTime = 0;
                for (TimeSheetRow row : report.getRows()) {
                    if (row.getEntries() != null && row.getEntries().size() > 0) {
                        for (TimeSheetEntry entry : row.getEntries()) {
                            totalTime += entry.getSeconds();

                        }
                    }
                }

                if (totalTime > 0)
                    report.setTotal(totalTime);

            }

            reportArrayList.add(report);

        }

        // This post replaces whatever getAllTimesheetsLiveList last published.
        timesheetLiveList.postValue(reportArrayList);
    }

    /**
     * A synchronous variant that returns the list instead of posting it. Only filterType 1
     * filters, and only to open reports; any other value returns all reports with the same
     * enrichment.
     */
    public ArrayList<Report> getAllReport(long organizationId, int filterType, long userId) {
        List<Report> reports;

        if (filterType == 1) {
            reports = reportDao.getAllFilteredReports(organizationId, userId,Constants.ReportStatusOpen);
        } else {
            reports = reportDao.getAllReports(organizationId,userId);
        }

        ArrayList<Report> reportArrayList = new ArrayList<>();
        ArrayList<Violations> violations;
        for (Report report : reports) {

            if (report.getValue() == 0 || report.getValue() == 1) {
                double amount = declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id());
                report.setValue(amount);
            }


            violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null && violations.size() > 0) {
                report.setViolations(violations);
            }

            //Setting user data
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            //setting approver
            if (report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));

            }
            reportArrayList.add(report);

        }

        return reportArrayList;
    }

    //Used for updating on post up timesheet
    public long updateTimeSheet(Report report, int push_flag) {
        // A null report returns 0, the same value as a failed update.
        if (report == null)
            return 0;


        //if user tries to post an already synced timesheet
        long local_Id = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(report.getHash());
        // When the hash already exists locally, that local id replaces the carried one, so the
        // update targets the existing row.
        if (local_Id > 0) {
            report.setLocal_id(local_Id);
        }

        long id = 0;
        // The push flag, the selected organization and the user id are applied before the update,
        // so the row is rewritten with them.
        report.setPush_flag(push_flag);

        report.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));

        if (report.getUser() != null) {
            report.setUser_id(report.getUser().getId());
        }

        //update report in db
        int value = reportDao.updateReport(report);

        // On success this returns the server id, not the local id, so an unsynced timesheet still
        // returns 0.
        if (value > 0) {
            id = report.getId();
        }
        return id;

    }


    public int updateTimesheetBillCount(String hash, int count) {
        // Sets the bill count on the timesheet with this hash and returns the DAO's result.
        return reportDao.updateTimesheetBillCount(hash, count);

    }

    /**
     * Recomputes the timesheet's total seconds from its entries, stores it in the row, and mirrors
     * it into a static field.
     */
    public int updateTotal(long local_id) {

        // The sum comes from the entry repository, so it reflects whatever entries are stored for
        // this local id at call time.
        long totalTime = declareeRepo.getEntryRepo().getTotalTimeForTimesheet(local_id);

        int res = reportDao.updateTotal(local_id, totalTime);

        //Keep seconds value of report in TimeSheetDetailActivity
        try {
            // The field is static, so it is set even when no detail screen is showing.
            TimeSheetDetailActivity.timesheetTotalTime  = totalTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;

    }

    public void updateTime(String hash, Report report) {
        // Only the creation and modified dates are copied onto the row with this hash.
        reportDao.updateTime(hash, report.getCreation_date(), report.getModified_date());
    }


    /**
     * A non-empty hash is preferred as the key; a null or "" hash falls back to the local id.
     */
    public int renameTimesheet(Report report, int pushflag) {
        if (report.getHash() != null && !report.getHash().equals("")) {
            return reportDao.renameTimesheetByHash(report.getName(), pushflag, report.getHash());
        } else {
            return reportDao.renameTimesheetByLocalId(report.getName(), pushflag, report.getLocal_id());
        }
    }

    /**
     * Converts the timesheets selected by the DAO for this pull_flag into minimal WebTimesheet
     * payloads: name, creation date, hash, id and local id.
     */
    public ArrayList<WebTimesheet> getNewTimesheetForPost(long organizationId, long userId, int pull_flag) {

        List<Report> reports = reportDao.getNewTimesheetForPost(organizationId,userId, pull_flag);
        ArrayList<WebTimesheet> webTimesheets = new ArrayList<>();
        if (reports != null && reports.size() > 0) {
            for (Report report : reports) {
                WebTimesheet timesheet = new WebTimesheet();
                timesheet.setName(report.getName());
                timesheet.setCreationDate(report.getCreation_date());
                timesheet.setHash(report.getHash());
                // Any non-positive server id is sent as 0. For example, -1 becomes 0, while 12
                // stays 12.
                if(report.getId() > 0L) {
                	timesheet.setId(report.getId());
                } else {
                	timesheet.setId(0L);
                }
                timesheet.setLocalId(report.getLocal_id());

                webTimesheets.add(timesheet);
            }
        }

        return webTimesheets;
    }

    /**
     * Reads the pull flag by local id and hash, and clamps negative results to 0.
     */
    public int getTimesheetPullFlag(long localId, String hash) {

        int pullFlag =reportDao.getTimesheetPullFlag(localId,hash);

        // Example: -1 becomes 0, 0 stays 0, and 3 is returned as 3.
        if(pullFlag<=0)
        return 0;
        else
        return pullFlag;

    }

    public int deleteAllTimeData() {
        // Returns the DAO's result for the bulk time-data delete.
        return reportDao.deleteAllTimeData();
    }

    /**
     * A non-empty hash is used as the key; a null or empty hash deletes by local id instead.
     */
    public int deleteTimeSheet(String hash, long local_id) {

        if (!TextUtils.isEmpty(hash)) {
            return reportDao.deleteByHash(hash);
        } else {
            return reportDao.deleteByLocalId(local_id);
        }
    }

    public int clearReportTable() {
        // Returns the DAO's result for clearing the report table.
        return reportDao.clearReportTable();
    }

    public void updateReportApprover(long reportServerId, long approverId) {

        // The approver is set on the row found by server report id, not by local id.
        reportDao.updateReportApprover(reportServerId,approverId);

    }
}
