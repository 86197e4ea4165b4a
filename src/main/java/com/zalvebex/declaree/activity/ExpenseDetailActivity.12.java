/*
 * Loads an expense's attached resources in the background, shows them as thumbnails and downloads
 * both thumbnails and full files, then saves the edited expense. LoadThumbnailResource reads the
 * resources for mExpense from the repository, builds a new thumbnail adapter and replaces
 * resourceNameList with them. InsertOrUpdateExpenseInDatabase first removes the resources queued
 * in resourcesToBeDeleted. It then either inserts a new expense or updates the existing one and
 * its child expense, adjusts report totals and bill counts, records report moves in preferences
 * and saves split expenses. Both tasks read activity fields such as mExpense, mReport,
 * mPreviousReport, mBillVats and amount, so these must be set before the tasks run.
 */
package com.zalvebex.declaree.activity;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.downloadResource.DownloadResource;
import com.zalvebex.declaree.downloadResource.DownloadThumbResources;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;

public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface,
        ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface
        , AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface, MessageDialog.MessageDialogListener,
        ReportSyncInterface, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private RecyclerView rv_resourceList;
    /**
     * A value of 3 sends InsertOrUpdateExpenseInDatabase down the insert path; any other value
     * updates mExpense in place.
     */
    public int mode;
    private DeclareeRepo declareeRepo;
    private ArrayList<Resources> resourceNameList;
    private Expense mExpense;
    private Settings mSetting;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private Context context;
    /**
     * Local ids of resources to remove; the save task deletes each one before it writes the
     * expense.
     */
    private ArrayList<Long> resourcesToBeDeleted;
    /**
     * VAT lines for the expense; on save, each line whose Vat is non-null gets that Vat's id
     * copied into its vats vat id.
     */
    private ArrayList<BillVats> mBillVats;
    /**
     * Added to or subtracted from a report's value when the expense joins, leaves or stays in a
     * report.
     */
    private double amount;
    /**
     * mPreviousReport is the report the expense was in before editing and mReport the one now
     * chosen; comparing them decides how totals and bill counts change.
     */
    private Report mPreviousReport, mReport;
    /**
     * Static and shared across instances; when non-empty it is saved after the main expense in
     * either mode.
     */
    public static ArrayList<Expense> splittedExpense;
    /**
     * When true, the save task sets result code 101 whether or not the save succeeded.
     */
    private boolean fromReport;



    public class LoadThumbnailResource extends AsyncTask<Void, Void, ArrayList<Resources>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Permissions are requested only when either storage permission is missing and the
            // device runs API 23 or later, where runtime permissions apply; request code 9
            // identifies the request.
            if ((ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]
                                {Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        9);
            }
        }

        @Nullable
        @Override
        protected ArrayList<Resources> doInBackground(Void... params) {
            // Returns null without a context or expense, and onPostExecute then leaves the list
            // and adapter unchanged.
            if (context != null && mExpense != null) {
                return declareeRepo.getResourceRepo().getExpenseResources(mExpense.getExpenseLocalId());
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Resources> resources) {
            super.onPostExecute(resources);
            if (resources != null) {
                resourceThumbnailAdapter = new ResourceThumbnailAdapter(resources, ExpenseDetailActivity.this);
                // resourceNameList becomes a separate list with the same elements, and the save
                // task later attaches it to the expense.
                resourceNameList = new ArrayList<>();
                resourceNameList.addAll(resources);
                rv_resourceList.setAdapter(resourceThumbnailAdapter);

                // The thumbnail downloader receives this activity as well as the context, while
                // the full-size downloader gets only the context.
                new DownloadThumbResources(context, ExpenseDetailActivity.this).execute(resources);
                //download the full images
                DownloadResource downloadResource = new DownloadResource(context);
                downloadResource.execute(resources);
            }
        }
    }


    public class InsertOrUpdateExpenseInDatabase extends AsyncTask<Void, Void, Long> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //delete removed resources
            if (resourcesToBeDeleted != null && resourcesToBeDeleted.size() > 0) {
                for (int i = 0; i < resourcesToBeDeleted.size(); i++) {
                    declareeRepo.getResourceRepo().deleteResourceByLocalId(resourcesToBeDeleted.get(i));
                }
            }
        }

        @Override
        protected Long doInBackground(Void... params) {
            // Zero stands for failure; onPostExecute finishes the screen only for a positive id.
            long recordId = 0;
            try {
                if (mode == 3) {
                    // The new expense is built by generateExpenseObject starting from a fresh
                    // Expense, not from mExpense.
                    Expense expense = generateExpenseObject(new Expense());

                    expense.setResources(resourceNameList);
                    expense.setResources(resourceNameList);

                    ArrayList<BillVats> bill_vats = new ArrayList<>();

                    if (mBillVats != null) {
                        for (int i = 0; i < mBillVats.size(); i++) {
                            if (mBillVats.get(i).getVat() != null) {
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            bill_vats.add(mBillVats.get(i));
                        }
                    }
                    expense.setBill_vats(bill_vats);

                    // A new expense is written with pull flag 0.
                    recordId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);

                    // On success, the report gains the amount and one bill; e.g. value 100, amount
                    // 25, count 3 gives 125 and 4.
                    if (recordId > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        //updated report amount and bill count
                        if (mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue() + amount, mReport.getBillCount() + 1);
                        }
                        // Reloaded by its new id so the custom field values are saved against the
                        // stored record.
                        expense = declareeRepo.getExpenseRepo().getExpense(recordId);
                        saveCustomFieldValues(expense);
                    } else {
                        recordId = 0;
                    }
                } else {
                    // update the existing expense and its child expense
                    long existingExpense = mExpense.getExpenseLocalId();
                    recordId = existingExpense;
                    Expense mExpenseChild ;
                    long chilExpenseId = 0;
                    // A child expense can only be found through the parent's server id, so an
                    // expense with no server id is treated as having no child.
                    long parentExpenseServerId = declareeRepo.getExpenseRepo().getExpenseServerId(existingExpense);
                    if (parentExpenseServerId > 0) {
                        mExpenseChild = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(parentExpenseServerId);
                    } else {
                        mExpenseChild = null;
                    }

                    if (mExpenseChild != null) {
                        chilExpenseId = mExpenseChild.getExpenseLocalId();
                    } else {
                        chilExpenseId = 0;
                    }

                    // Failures while deleting VAT mappings or updating the child are printed and
                    // ignored, so the parent update still runs.
                    try {

                        DeclareeRepo.getInstance().getBillVatMappingRepo().deleteExpenseVatMappingLocal(existingExpense);
                        if (chilExpenseId > 0)
                        {

                            // The child follows the parent's report choice: the selected report,
                            // -1 when smart report is enabled and isSmartText() is true, otherwise
                            // 0.
                            if (mReport != null) {
                                mExpenseChild.setLocalReportId(mReport.getLocal_id());
                                mExpenseChild.setReportId(mReport.getId());
                                mExpenseChild.setReport(mReport);
                            } else if (mSetting.isSmart_report_enabled() && isSmartText()) {  //if smart report is on that should apply to both expense and child expense
                                mExpenseChild.setLocalReportId(-1l);
                                mExpenseChild.setReportId(-1l);
                            } else {
                                mExpenseChild.setLocalReportId(0l);
                                mExpenseChild.setReportId(0l);
                            }
                            // A pull flag of 0 stays 0 and any other value becomes 2; the parent
                            // expense follows the same rule below.
                            if (mExpenseChild.getPull_flag() == 0) {
                                mExpenseChild.setPull_flag(0);
                            } else {
                                mExpenseChild.setPull_flag(2);
                            }
                            DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(mExpenseChild, mExpenseChild.getPull_flag()); //update child expense too
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Expense expense = generateExpenseObject(mExpense);
                    expense.setResources(resourceNameList);
                    ArrayList<BillVats> bill_vats = new ArrayList<>();

                    if (mBillVats != null) {
                        for (int i = 0; i < mBillVats.size(); i++) {
                            if (mBillVats.get(i).getVat() != null) {
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            bill_vats.add(mBillVats.get(i));
                        }
                    }
                    expense.setBill_vats(bill_vats);


                    long updatedId;
                    // Passes pull flag 0 when the expense's flag is 0 and 2 otherwise.
                    if (expense.getPull_flag() == 0) {
                        updatedId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);
                    } else {
                        updatedId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 2);
                    }

                    Log.e("load Expenses", "========>updated");
                    if (updatedId > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;

                        //updated report amount and bill count
                        if (mPreviousReport != null && mReport != null) {
                            // Same report: its value becomes the previous value minus amount and
                            // its count drops by one; e.g. 100, amount 25, count 4 gives 75 and 3.
                            if (mPreviousReport.getLocal_id().longValue() == mReport.getLocal_id().longValue()) {
                                DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mPreviousReport.getValue() - amount, mPreviousReport.getBillCount() - 1);
                            } else {
                                // Moved between reports: the new report gets the previous report's
                                // value plus amount and its own count plus one, and the previous
                                // report loses amount and one bill.
                                Utils.updateReportStatusByLocalId(mPreviousReport.getLocal_id());
                                DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mPreviousReport.getValue() + amount, mReport.getBillCount() + 1);
                                DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mPreviousReport.getLocal_id(), mPreviousReport.getValue() - amount, mPreviousReport.getBillCount() - 1);
                            }
                            // Whenever both reports exist, the current report's status is
                            // refreshed and then set to 2.
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportStatus(mReport.getLocal_id(), 2);
                        }

                        // Expense newly placed in a report: the report gains amount and one bill,
                        // as on insert.
                        if (mPreviousReport == null && mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue() + amount, mReport.getBillCount() + 1);
                        }

                        // In update mode, custom fields are saved against mExpense itself rather
                        // than a reloaded copy.
                        saveCustomFieldValues(mExpense);
                    }

                }


                // Runs only when both the expense and the previous report have server ids, so that
                // the previous report can be named in preferences.
                if (mExpense != null && mPreviousReport != null && mExpense.getExpenseId() != 0 && mPreviousReport.getId() != 0) {
                    ArrayList<Long> expenseListToDelete = new ArrayList<>();
                    // The expense's local id is queued under the previous report's server id when
                    // it moved to a different report or was taken out of any report.
                    if (mReport != null && mPreviousReport.getId().longValue() != mReport.getId().longValue()) {
                        expenseListToDelete.add(mExpense.getExpenseLocalId());
                    } else if (mPreviousReport != null && mReport == null) {
                        expenseListToDelete.add(mExpense.getExpenseLocalId());
                    }
                    if (expenseListToDelete.size() != 0) {
                        Preferences.saveExpensesToDel(context, mPreviousReport.getId(), expenseListToDelete);
                    }
                }
                // Split expenses are saved after the main expense in both insert and update modes.
                if (splittedExpense != null && splittedExpense.size() > 0) {
                    saveSplitExpense(splittedExpense);
                }
                return recordId;
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
        }

        @Override
        protected void onPostExecute(Long recordId) {
            super.onPostExecute(recordId);
            if (fromReport) {
                setResult(101);
            }
            // After a successful save, static flags tell MainActivity and TripViewAct to refresh
            // before this screen closes.
            if (recordId > 0) {
                MainActivity.expenseServiceCallCount = 1;
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                finish();
            }
        }
    }






}
