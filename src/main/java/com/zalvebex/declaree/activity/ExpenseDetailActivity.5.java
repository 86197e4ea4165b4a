/*
 * Shows one expense for viewing or editing and lets the user delete it, pick its category, tags,
 * payment method, currency, date and VAT, and view or remove attached receipts. Pickers and
 * dialogs report back through the callback interfaces the activity implements, and those callbacks
 * write into shared fields such as mExpenseDetail, mBillVats, mVat and the static splittedExpense
 * list. Deletion needs a network connection. The local database is cleaned up only after the
 * server accepts the delete, or at once when the expense has no server id. VAT amounts are taken
 * out of the gross amount using the chosen rate, and the result is written into the first split
 * expense.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pickers launched from onClick and dialogs such as VatDialog and DatePickerDialog call back into
 * this activity through the implemented interfaces, so its fields hold the current edit state.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface,
        View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface,
        AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface, MessageDialog.MessageDialogListener, ReportSyncInterface,
        ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {
    /**
     * Static and shared beyond this instance. onVatItemClick writes the chosen bill VATs into
     * element 0 whenever the list is non-empty.
     */
    public static ArrayList<Expense> splittedExpense;

    /**
     * Mode 1 disables the sign and decimal-separator keys in onClick. In resetDate, mode 3 falls
     * back to the current default date and mode 2 to the stored expense date.
     */
    public int mode;
    private Context context;
    private DeclareeApi declareeApi;
    private DeclareeRepo declareeRepo;

    private ArrayList<Resources> resourceNameList;
    /**
     * Local ids of attachments the user removed, queued by onDeletePhotoClick. Only ids that are
     * non-zero are added.
     */
    private ArrayList<Long> resourcesToBeDeleted;
    /**
     * Kept index-aligned with resourceNameList; onDeletePhotoClick removes the same position from
     * both.
     */
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    /**
     * Position and local id of the attachment the view/delete dialog currently acts on. They must
     * be set before onDeletePhotoClick runs.
     */
    private int resourcePosition;
    private long resourceLocalId;
    /**
     * contentType and filePath describe the selected attachment and are read by onViewPhotoClick.
     * date holds the raw value that setDate and resetDate store.
     */
    private String date, countryNameShort, contentType, filePath;
    private Currency currency;

    /**
     * Starts as null and must be assigned before onVatItemClick or onVatNoneClick format an
     * amount.
     */
    private NumberFormat numberFormat = null;
    private TextView tv_vat, tv_percentage;
    private TextView tv_date;
    CurrencyEditText et_amount;

    private Categories mCategories;
    private Tags mTag1, mTag2, mTag3;
    private Expense mExpenseDetail;

    private ArrayList<BillVats> mBillVats;
    private Vats mVat;
    private Organization mOrganization;

    /**
     * Passed unchanged as the "type" extra to the expenditure picker.
     */
    private int expType = 0;

    /**
     * Deletes the expense whose server id is given. Offline, it only shows a snackbar. A server id
     * of 0 or less means there is no server copy, so the local cleanup runs directly without a
     * request.
     */
    private void deleteExpense(final long serverId) {
        if (NetworkUtils.isOnline(this)) {
            // check if this is a parent expense, with child present in server
            Expense childExpense = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(serverId);
            // 0 stands for "no child", which the later childServerId > 0 checks rely on.
            final long childServerId = childExpense != null ? childExpense.getExpenseId() : 0;

            DialogUtils.launchProgress(this, getString(R.string.Loading));
            if (serverId > 0) {
                declareeApi.deleteSpecificExpense(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context),
                        serverId).enqueue(new Callback<DeleteResponse>() {
                    @Override
                    public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                        String errorResponse = "";
                        // The error body is read for any status other than 200, 201 or 204 and is
                        // sent along with the error log below.
                        if (response.code() != 200 && response.code() != 204 &&
                                response.code() != 201 && response != null) {
                            try {
                                errorResponse = response.errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Only 200 and 204 count as success. Every other status, including 201,
                        // closes the progress dialog and posts the error log without touching
                        // local data.
                        if (response.code() == 204 || response.code() == 200) {
                            Answers.getInstance().logCustom(new CustomEvent("Deleted Expense"));

                            /*since we are deleting on server successfully
                             * we can be sure that, it has to be deleted on local database*/
                            /*for Expense*/
                            ExpenseFragmentList.deleteExpense(serverId);

                            /*for Resources*/
                            if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                                // The expense-to-resource mappings are removed first, then each
                                // resource row by its local id, so no mapping points at a deleted
                                // resource.
                                declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                                for (Resources resource : mExpenseDetail.getResources()) {
                                    declareeRepo.getResourceRepo().deleteResourceByLocalId(resource.getLocalId());
                                }
                            }
                            if (childServerId > 0) {
                                // any non-zero pull flag becomes 2, zero stays 0
                                int pull_flag = 0;
                                if (childExpense.getPull_flag() != 0)
                                    pull_flag = 2;
                                // Detaches the child from its report and stores the remapped pull
                                // flag.
                                declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), pull_flag);
                            }

                            // exitProgress is wrapped because the dialog may already be gone when
                            // the callback arrives. A failure there must not block finish().
                            try {
                                DialogUtils.exitProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The static flag is raised before finish() so that it is set by the
                            // time this screen closes.
                            TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                            ExpenseDetailActivity.this.finish();
                        } else {
                            try {
                                DialogUtils.exitProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The server-side expense is kept locally, so the user can retry the
                            // delete.
                            postErrorLogToServer(errorResponse, response.code(), serverId);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteResponse> call, Throwable t) {
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // On a transport failure nothing local is deleted. The proxy error is
                        // shown and Constants.ERROR_FAILURE_INT is logged in place of an HTTP
                        // status.
                        Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                        postErrorLogToServer(t.getMessage(), Constants.ERROR_FAILURE_INT, serverId);
                    }
                });
            } else {
                // Same local cleanup as the success branch above, including remapping the child,
                // but without a server call.
                Answers.getInstance().logCustom(new CustomEvent("Deleted Expense"));
                ExpenseFragmentList.deleteExpense(serverId);

                if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                    declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                    for (Resources resource : mExpenseDetail.getResources()) {
                        declareeRepo.getResourceRepo().deleteResourceByLocalId(resource.getLocalId());
                    }
                }

                if (childServerId > 0) {
                    // any non-zero pull flag becomes 2, zero stays 0
                    int pull_flag = 0;
                    if (childExpense.getPull_flag() != 0)
                        pull_flag = 2;
                    declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), pull_flag);
                }
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                ExpenseDetailActivity.this.finish();
            }
        } else {
            // Offline deletion is refused outright, even for an expense that was never synced.
            Snackbar.make(findViewById(R.id.coordinator_layout3), getString(R.string.delete_expense), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * With a report attached, editing is blocked only when the report is submitted, processed,
     * closed or final approved. Without a report, editing is allowed only for filed, not-approved
     * or draft status, or status 0. For example, a report-less expense with any other status
     * returns false.
     */
    private boolean expenseCanEdit() {
        // without an expense there is nothing blocking edits
        boolean expenseCanEdit = mExpenseDetail == null;
        if (mExpenseDetail != null) {
            if (mExpenseDetail.getReport() != null) {
                if (mExpenseDetail.getReport().getState() != Constants.ReportStatusSubmitted &&
                        mExpenseDetail.getReport().getState() != Constants.ReportStatusProcessed &&
                        mExpenseDetail.getReport().getState() != Constants.ReportStatusClosed &&
                        mExpenseDetail.getReport().getState() != Constants.ReportStatusFinalApproved)
                    expenseCanEdit = true;
            } else {
                if (mExpenseDetail.getStatus() == Constants.ExpenseStatusFiled ||
                        mExpenseDetail.getStatus() == Constants.ExpenseStatusNotApproved ||
                        mExpenseDetail.getStatus() == Constants.ExpenseStatusDraft ||
                        mExpenseDetail.getStatus() == 0)
                    expenseCanEdit = true;
            }
        }
        return expenseCanEdit;
    }

    @Override
    public void onViewPhotoClick() {
        // contentType and filePath must already hold the selected attachment's values. PDFs go to
        // an external viewer; everything else opens in ImageViewer.
        if (contentType.equals("application/pdf")) {
            File file = new File(filePath);
            Intent target = new Intent(Intent.ACTION_VIEW);

            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

                    target.setDataAndType(contentUri, "application/pdf");
                    // Grants the viewer read access to the content URI. setFlags replaces earlier
                    // flags, which is why NEW_TASK is added later with addFlags rather than set.
                    target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    target.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
                }

                try {
                    // The toast is shown before launching. If no app can open PDFs, the start
                    // fails inside the catch and the user sees only the toast.
                    Utils.showToastMsgShort(context, R.string.opening_file);

                    target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(target);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent i = new Intent(context, ImageViewer.class);
            i.putExtra("path", filePath);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    @Override
    public void onDeletePhotoClick() {
        // A local id of 0 means the attachment was never stored locally, so there is nothing to
        // queue for deletion.
        if (resourceLocalId != 0)
            resourcesToBeDeleted.add(resourceLocalId);
        // resourcePosition must be a valid index into both the list and the adapter.
        resourceNameList.remove(resourcePosition);
        resourceThumbnailAdapter.remove(resourcePosition);
    }

    @Override
    public void onClick(View v) {
        // Each picker is started with its own request code (200, 1001, 1003, 700, 500, 300, 400,
        // 499, 4000), so the result can tell which one returned. Several views share a case, so
        // tapping a title, value or arrow does the same thing.
        switch (v.getId()) {
            case R.id.title_category:
            case R.id.tv_category:
            case R.id.img_category_down: {
                Utils.pickItem(this, context, 200, Constants.CATEGORY_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.ll_countryHolder: {
                Utils.pickItem(this, context, 1001, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false,
                        Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.ll_ExpenditureHolder:
                Utils.crashlyticsLog("Expenditure Holder");
                Intent intent = new Intent(this, ObjectPicker.class);
                intent.putExtra("expenditure", 1003);
                intent.putExtra("type", expType);
                startActivityForResult(intent, 1003);
                break;
            case R.id.ll_vatHolder: {
                Utils.crashlyticsLog("VAT HOLDER");
                VatDialog vatDialog = new VatDialog();
                if (mOrganization == null)
                    mOrganization = Helper.getOrganization(context);
                // The VAT list depends on the selected category, the country and the organization.
                // When it is empty, the VAT is reset to none instead of showing an empty dialog.
                ArrayList<Vats> vatsList = Utils.getVats(mCategories, countryNameShort, mOrganization);
                if (vatsList != null && vatsList.size() > 0)
                    VatDialog.newInstance(this, vatsList, true).show(getSupportFragmentManager(), "vatDialog");
                else {
                    Utils.showToastMsgShort(context, R.string.no_vats);
                    onVatNoneClick();
                }
            }
            break;
            case R.id.ll_date_holder: {
                Utils.crashlyticsLog("Date Holder");
                DialogFragment datePickerDialog = new DatePickerDialog();
                datePickerDialog.setCancelable(true);
                datePickerDialog.show(getSupportFragmentManager(), "datePicker");
            }
            break;
            case R.id.ll_paymentMethodHolder: {
                Utils.pickItem(this, context, 700, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false,
                        Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.ll_reportsHolder: {
                // The report holder passes all three current tags to the picker.
                Utils.pickItem(this, context, 500, Constants.TAG_TYPE_EXPENSE, mTag1, mTag2, mTag3, false, Preferences.getSelectedOrganization(context));
            }
            break;
            case R.id.tv_tag1_title:
            case R.id.img_tag1_down:
            case R.id.tv_tag1:
                Utils.pickItem(this, context, 300, Constants.TAG_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context));
                break;
            case R.id.tv_tag2_title:
            case R.id.img_tag2_down:
            case R.id.tv_tag2:
                // The tag 2 picker receives mTag1 and the tag 3 picker below receives mTag2, so
                // each is called with the preceding tag.
                Utils.pickItem(this, context, 400, Constants.TAG_TYPE_EXPENSE, mTag1, null, null, false, Preferences.getSelectedOrganization(context));
                break;
            case R.id.tv_tag3_title:
            case R.id.img_tag3_down:
            case R.id.tv_tag3:
                Utils.pickItem(this, context, 499, Constants.TAG_TYPE_EXPENSE, null, mTag2, null, false, Preferences.getSelectedOrganization(context));
                break;

            case R.id.ll_currency:
                Utils.pickCurrency(this, context, 4000);
                break;

            case R.id.img_info_category:
                // The info icons read the explanation of the current category or tag, so the
                // matching object must already be selected (non-null).
                showDialogExplanation(mCategories.getExplanation());
                break;
            case R.id.img_info_tag1:
                showDialogExplanation(mTag1.getExplanation());
                break;
            case R.id.img_info_tag2:
                showDialogExplanation(mTag2.getExplanation());
                break;
            case R.id.img_info_tag3:
                showDialogExplanation(mTag3.getExplanation());
                break;
            case R.id.btn_hyphen:
                // Amount key buttons do nothing in mode 1. The minus sign is added at most once
                // and always at the front, so "12" becomes "-12".
                if (mode != 1) {
                    if (!et_amount.getText().toString().contains("-")) {
                        String text = et_amount.getText().toString();
                        if (!text.equals("")) {
                            text = String.format("-%s", text);
                            et_amount.setText(text);
                        } else
                            et_amount.append("-");
                    }
                }
                break;
            case R.id.btn_comma:
                if (mode != 1) {
                    // A separator is appended only to a non-empty amount that has neither a comma
                    // nor a dot yet. So "12" becomes "12," and a second press is ignored.
                    if (!et_amount.getText().toString().equals("") &&
                            !et_amount.getText().toString().contains(",") &&
                            !et_amount.getText().toString().contains("."))
                        et_amount.append(",");
                }
                break;
            case R.id.btn_dot:
                if (mode != 1) {
                    if (!et_amount.getText().toString().equals("") &&
                            !et_amount.getText().toString().contains(",") &&
                            !et_amount.getText().toString().contains("."))
                        et_amount.append(".");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setDate(String date) {
        // Keeps the raw date string for saving and shows only the formatted form.
        this.date = date;
        tv_date.setText(DateUtil.formatToDisplayDate(date));
    }

    @Override
    public void resetDate() {
        // In any mode other than 2 or 3, the date and its label are left unchanged.
        if (mode == 3) {
            tv_date.setText(DateUtil.formatToDisplayDate(getCurrentDefaultDate()));
            this.date = getCurrentDefaultDate();
        } else if (mode == 2) {
            tv_date.setText(DateUtil.formatToDisplayDate(mExpenseDetail.getExpense_date()));
            this.date = mExpenseDetail.getExpense_date();
        }
    }

    @Override
    public void onVatItemClick(Vats vats) {
        // A null selection or a VAT from another country first resets through onVatNoneClick.
        // Execution then continues and stores a BillVats entry for the given vats.
        if (vats == null)
            onVatNoneClick();
        if (countryNameShort != null && vats != null && vats.getCountry() != null && !countryNameShort.equals(vats.getCountry()))
            onVatNoneClick();

        mVat = vats;

        // The VAT is the part of the gross amount above amount / factor, where the factor is 1 +
        // percentage / 100. With a factor of 1.21 and an amount of 121, the result is 121 − 100 =
        // 21.
        Double currencyConvertedAmount = obtainAmount();
        //calculate -> Amount - (Amount / (1+Percentage/100))
        double percentage = vats == null ? 0 : (1 + (vats.getPercentage() / 100));
        Double vatAmount = vats == null ? 0.0 :
                (currencyConvertedAmount - (currencyConvertedAmount == 0 && percentage == 0 ? 0.0 : currencyConvertedAmount / percentage));

        // If the factor is zero and the amount is not, the division gives infinity, and the VAT
        // falls back to 0.
        if (vatAmount.isInfinite())
            vatAmount = 0.0;

        BillVats billVats = new BillVats();
        billVats.setVat(vats);
        billVats.setAmount(vatAmount);

        if (mBillVats == null)
            mBillVats = new ArrayList<>();
        // Exactly one bill VAT is kept. The list is cleared and refilled rather than appended to.
        mBillVats.clear();
        mBillVats.add(billVats);

        if (splittedExpense != null && splittedExpense.size() > 0)
            splittedExpense.get(0).setBill_vats(mBillVats);

        if (currency != null && currency.getSymbol() != null)
            tv_vat.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), numberFormat.format(vatAmount)));
        else {
            // With no usable currency, EUR becomes the activity's currency from here on, not only
            // for this label.
            currency = Currency.getInstance("EUR");
            try {
                tv_vat.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), numberFormat.format(vatAmount)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A zero percentage leaves the previous percentage text as it was.
        if (vats != null && vats.getPercentage() != 0)
            tv_percentage.setText(vats.getPercentage() + "%");
    }

    @Override
    public void onVatNoneClick() {
        // Clears the VAT choice and all bill VATs, then shows a zero VAT amount in the current
        // currency, or EUR when none is set, with an empty percentage.
        mVat = null;
        if (mBillVats != null)
            mBillVats.clear();

        String currencySymbol;
        if (currency != null && currency.getSymbol() != null)
            currencySymbol = currency.getSymbol();
        else {
            currency = Currency.getInstance("EUR");
            currencySymbol = currency.getSymbol();
        }

        tv_vat.setText(Utils.applyCurrency(currencySymbol, numberFormat.format(0)));
        tv_percentage.setText("");
    }
}
