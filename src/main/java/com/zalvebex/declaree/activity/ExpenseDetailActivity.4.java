/*
 * Shows one expense and lets the user edit, save, delete or split it. The setup methods take a
 * category, payment method, report or set of tags, store it in the activity's fields and update
 * the matching rows, labels and info icons. The menu handlers act on that state. The static edit
 * flag decides which menu onPrepareOptionsMenu builds. The static splittedExpense and
 * mOriginalExpenseList lists carry the split data to ActSplitExpense. Saving first runs
 * validation, then writes the expense on a background task.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.Currency;

/**
 * Besides its own screen, this activity is the callback target for the image, date, VAT, message
 * and custom-field dialogs, for the thumbnail adapter, for download and sync results, for the
 * Google API client connection and for the barcode scanner launch.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements
        AddImageDialog.AddImageInterface,
        ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface,
        View.OnClickListener,
        DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface,
        AdapterView.OnItemSelectedListener,
        DownloadInterface, ExpenseSyncInterface,
        MessageDialog.MessageDialogListener,
        ReportSyncInterface,
        ImageErrorCallBack,
        ExpenseCustomFieldCallBack,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    /**
     * Used as the amount of the new split entry when no split list exists yet; the other split
     * branch reads obtainAmount() instead.
     */
    private double amount;
    /**
     * The record the delete and split actions read: its pull_flag picks the delete dialog, and it
     * becomes the first split entry.
     */
    private Expense mExpenseDetail;
    /**
     * setupReports clears this object's report and report ids whenever the report row is updated.
     */
    private Expense mExpense;
    private Report mReport;
    private Categories mCategories;
    private Vats mVat;
    private String mTag1Title;
    private Tags mTag1temp;
    private Tags mTag1;
    private String mTag2Title;
    private Tags mTag2temp;
    private Tags mTag2;
    private String mTag3Title;
    private Tags mTag3;
    private LinearLayout ll_categoryHolder;
    private LinearLayout ll_paymentHolder;
    private LinearLayout ll_vatHolder;
    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private LinearLayout ll_tag3Holder;
    private TextView tv_category;
    private TextView tv_paymentMethod;
    private TextView tv_tag1_title;
    private TextView tv_tag1;
    private TextView tv_tag2_title;
    private TextView tv_tag2;
    private TextView tv_tag3_title;
    private TextView tv_tag3;
    private LinearLayout ll_reportHolder;
    private TextView tv_report;
    private ImageView img_info_tag1;
    private ImageView img_info_tag2;
    private ImageView img_info_tag3;
    private ImageView img_info_category;
    private Settings mSetting;
    private boolean canEdit;
    /**
     * Static, so it is shared across instances; when true, onPrepareOptionsMenu builds the save
     * menu instead of the detail menu.
     */
    public static boolean edit = false;
    private EditText et_description;
    /**
     * Time of the last save tap, from SystemClock.elapsedRealtime(); used to drop taps that come
     * less than a second apart.
     */
    private long mLastClickTime = 0;
    private Organization mOrganization;
    /**
     * When this is 1, the split action calls switchToEditMode() before opening the split screen.
     */
    public int mode;
    private Currency currency;
    /**
     * Static list handed to ActSplitExpense through the class rather than through the intent; the
     * intent only carries EXPENSE_LIST = 1.
     */
    public static ArrayList<Expense> splittedExpense;
    CustomField errorField;
    private Context context;
    /**
     * Separate copy of splittedExpense, taken just before the split screen is launched.
     */
    public static ArrayList<Expense> mOriginalExpenseList = new ArrayList<>();
    private ArrayList<BillVats> mBillVats;

    /**
     * Sent to the split screen as the EXPENSE_ID extra.
     */
    private long expenseId;

    /**
     * Applies a chosen category. It warns when proof is required, hides the row unless categories
     * are enabled, and drops a category that fails checkCategoryTypes. It then sets the VAT row
     * from the category's VAT rules and finally rebuilds the custom fields, so they always follow
     * the category that was kept.
     */
    private void setupCategories(Categories mCategories) {
        if (mCategories != null) {
            if (mCategories.isProof_required()) {
                Helper.showMessage(findViewById(R.id.show_msg), getText(R.string.proof_req_msg), Toast.LENGTH_LONG);
            }
        }
        this.mCategories = mCategories;
        // Settings are loaded lazily. If getSettings returns null, a second lookup through
        // getSetting(context, true) is tried, and mSetting may still be null afterwards.
        if (mSetting == null) {
            mSetting = Helper.getSettings(context);
        }
        if (mSetting == null) {
            mSetting = Helper.getSetting(context, true);
        }

        if (mSetting != null && mSetting.isCategory_enabled()) {
            ll_categoryHolder.setVisibility(View.VISIBLE);
        } else {
            ll_categoryHolder.setVisibility(View.GONE);
        }

        if (this.mCategories != null) {
            // A category that fails the type check is shown as None and stored as null, so the VAT
            // block below treats it like no category at all.
            if (checkCategoryTypes(mCategories)) {
                if (mCategories.getExplanation() != null && !mCategories.getExplanation().equals("")) {
                    img_info_category.setVisibility(View.VISIBLE);
                } else {
                    img_info_category.setVisibility(View.GONE);
                }
                tv_category.setText(this.mCategories.getName());
            } else {
                tv_category.setText(R.string.None);
                this.mCategories = null;
            }
        } else {
            img_info_category.setVisibility(View.GONE);
            tv_category.setText(getString(R.string.None));
            this.mCategories = null;
        }
        // The VAT row exists only when VAT input is enabled in settings; with no category it stays
        // visible and keeps whatever enabled state it had.
        if (mSetting != null && mSetting.isApp_input_vat()) {
            ll_vatHolder.setVisibility(View.VISIBLE);
            if (this.mCategories != null) {
                // A fixed VAT locks the row. An empty VAT list clears the VAT through
                // onVatNoneClick and hides the row; otherwise the first VAT in the list is applied
                // as if the user had picked it.
                if (this.mCategories.isVatFixed()) {
                    ll_vatHolder.setEnabled(false);
                    if (this.mCategories.getVats() == null || this.mCategories.getVats().size() == 0) {
                        onVatNoneClick();
                        ll_vatHolder.setVisibility(View.GONE);
                    } else {
                        if (this.mCategories.getVats().size() > 0) {
                            mVat = this.mCategories.getVats().get(0);
                            onVatItemClick(mVat);
                        }
                    }
                } else {
                    // A non-fixed category re-enables the row only when it has VATs; with none,
                    // the row keeps its previous enabled state.
                    if (this.mCategories.getVats() != null && this.mCategories.getVats().size() > 0) {
                        ll_vatHolder.setEnabled(true);
                        ll_vatHolder.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            ll_vatHolder.setVisibility(View.GONE);
        }
        setupCustomFields();
    }

    /**
     * mSetting must already be set, because it is read here without a null check. The payment row
     * is shown only if payment methods are enabled and the selected organization has at least one
     * stored in the repository. The label and setupExpenditure get the method even when the row is
     * hidden.
     */
    private void paymentMethodSetup(PaymentMethod method, int type) {
        if (mSetting.isPayment_method_enabled()) {
            if (DeclareeRepo.getInstance().getPaymentMethodRepo().getCount(Preferences.getSelectedOrganization(context)) > 0) {
                ll_paymentHolder.setVisibility(View.VISIBLE);
            } else {
                ll_paymentHolder.setVisibility(View.GONE);
            }
        } else {
            ll_paymentHolder.setVisibility(View.GONE);
        }
        if (method != null) {
            tv_paymentMethod.setText(method.getName());
        } else {
            tv_paymentMethod.setText(getString(R.string.None));
        }
        setupExpenditure(method, type);
    }

    /**
     * In legacy mode the report row is hidden and mReport is left as it was. Otherwise the title
     * falls back to smart_report when the name is null and to auto_name when it is empty. In both
     * the null and the non-null case, mExpense's report and both report ids are reset to null/0,
     * so only this.mReport holds the selection.
     */
    private void setupReports(final Report mReport) {
        if (!mSetting.isLegacy_mode()) {
            if (mReport == null) {
                tv_report.setText(getString(R.string.None));
                this.mReport = null;
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            } else {
                String reportTitle = mReport.getName();
                if (reportTitle == null) {
                    tv_report.setText(getString(R.string.smart_report));
                } else if (reportTitle.equals("")) {
                    tv_report.setText(getString(R.string.auto_name));
                } else {
                    tv_report.setText(reportTitle);
                }
                this.mReport = mReport;
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            }
            ll_reportHolder.setVisibility(View.VISIBLE);
        } else {
            ll_reportHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the cascading tag rows. Level 2 appears only when tag1 has children and the
     * organization has more than one tag level; level 3 appears only when tag2 has children and
     * there are more than two levels. The given tag1 and tag2 go into mTag1temp and mTag2temp,
     * while mTag1, mTag2 and mTag3 are only ever set to null here. mOrganization and mSetting must
     * be non-null.
     */
    private void setupTags(Tags tag1, Tags tag2, Tags tag3) {
        // Only tag1 and tag2 are checked for the proof-required message; tag3 is not.
        if (tag1 != null && tag1.isProof_required() || tag2 != null && tag2.isProof_required()) {
            Helper.showMessage(findViewById(R.id.show_msg), getText(R.string.proof_req_msg), Toast.LENGTH_LONG);
        }

        Organization organization = mOrganization;
        long organizationTagCount = organization.getTags_count();
        long tagCount = DeclareeRepo.getInstance().getTagsRepo().getTagsCount(Preferences.getSelectedOrganization(context));

        // The tag section shows when tags are enabled and either the organization reports at least
        // 600 tags or the local repository holds any. For example, an organization reporting 800
        // tags with none stored locally still gets the rows.
        if (mSetting.isTag_enabled() && (organizationTagCount >= 600 || tagCount > 0)) {
            ll_tag1Holder.setVisibility(View.VISIBLE);
            mTag1Title = Utils.getTagTitle(organization, Constants.TAGLEVEL1);
            tv_tag1_title.setText(mTag1Title);

            if (tag1 != null) {
                tv_tag1.setText(tag1.getName());
                mTag1temp = tag1;
                if (tag1.getExplanation() != null && !tag1.getExplanation().equals("")) {
                    img_info_tag1.setVisibility(View.VISIBLE);
                } else {
                    img_info_tag1.setVisibility(View.GONE);
                }
            } else {
                img_info_tag1.setVisibility(View.GONE);
                tv_tag1.setText(getString(R.string.None));
                mTag1 = null;
            }

            // Collapsing at level 1 also clears level 3, so a stale third tag cannot stay behind
            // once its parent chain is gone.
            if (tag1 != null && tag1.isHas_children() && organization.getTag_levels().size() > 1) {
                ll_tag1Holder.setVisibility(View.VISIBLE);
                mTag2Title = Utils.getTagTitle(organization, Constants.TAGLEVEL2);
                tv_tag2_title.setText(mTag2Title);

                if (tag2 != null) {
                    tv_tag2.setText(tag2.getName());
                    mTag2temp = tag2;
                    if (tag2.getExplanation() != null && !tag2.getExplanation().equals("")) {
                        img_info_tag2.setVisibility(View.VISIBLE);
                    } else {
                        img_info_tag2.setVisibility(View.GONE);
                    }
                } else {
                    img_info_tag2.setVisibility(View.GONE);
                    tv_tag2.setText(getString(R.string.None));
                    mTag2 = null;
                }
                ll_tag2Holder.setVisibility(View.VISIBLE);

                if (tag2 != null && tag2.isHas_children() && organization.getTag_levels().size() > 2) {
                    mTag3Title = Utils.getTagTitle(organization, Constants.TAGLEVEL3);
                    tv_tag3_title.setText(mTag3Title);

                    if (tag3 != null) {
                        if (tag3.getExplanation() != null && !tag3.getExplanation().equals("")) {
                            img_info_tag3.setVisibility(View.VISIBLE);
                        } else {
                            img_info_tag3.setVisibility(View.GONE);
                        }
                        tv_tag3.setText(tag3.getName());
                    } else {
                        img_info_tag3.setVisibility(View.GONE);
                        tv_tag3.setText(getString(R.string.None));
                        mTag3 = null;
                    }
                    ll_tag3Holder.setVisibility(View.VISIBLE);
                    ll_tag3Holder.setEnabled(true);

                } else {
                    ll_tag3Holder.setVisibility(View.GONE);
                    mTag3 = null;
                }
            } else {
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
                mTag2 = null;
                mTag3 = null;
            }

            ll_tag1Holder.setVisibility(View.VISIBLE);
        } else {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            ll_tag3Holder.setVisibility(View.GONE);
            mTag1 = null;
            mTag3 = null;
            mTag2 = null;
        }
    }

    /**
     * The expense_group items are shown only when canEdit is true. onPrepareOptionsMenu clears and
     * re-inflates the menu anyway, so that method decides what is finally shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_expense_detail, menu);

        if (canEdit) {
            menu.setGroupVisible(R.id.expense_group, true);
        } else {
            menu.setGroupVisible(R.id.expense_group, false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                Utils.crashlyticsLog("Expense Back option");
                onBackPressed();
                break;
            case R.id.action_edit:
                Utils.crashlyticsLog("Expense edit option");
                switchToEditMode();
                break;
            case R.id.action_delete:
                // The delete action is refused with a toast when the expense's report is paid with
                // a business or corporate credit card. In every other case, including no report or
                // no payment method, a pull_flag of 0 shows the unsynced-data warning, and any
                // other value shows the normal delete dialog.
                Utils.crashlyticsLog("Expense deleteVatsCategoryMapping option");
                if (mReport != null) {
                    if (mReport.getPayment_method() != null) {
                        if (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD || mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD) {
                            Utils.showToastMsgShort(context, getString(R.string.cant_rem_exp_payme));
                        } else {
                            if (mExpenseDetail.getPull_flag() == 0) {
                                showUnsyncDataWarningDialog();
                            } else {
                                deleteDialog();
                            }
                        }
                    } else {
                        if (mExpenseDetail.getPull_flag() == 0) {
                            showUnsyncDataWarningDialog();
                        } else {
                            deleteDialog();
                        }
                    }
                } else {
                    if (mExpenseDetail.getPull_flag() == 0) {
                        showUnsyncDataWarningDialog();
                    } else {
                        deleteDialog();
                    }
                }
                break;
            case R.id.action_save:
                // A tap within 1000 ms of the last one is ignored, but it still moves the
                // timestamp. With taps at 0, 500 and 1200 ms after an accepted tap, the 500 tap is
                // dropped (500 < 1000), and so is the 1200 tap (700 < 1000).
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Utils.crashlyticsLog("Expense save option");
                    // doValidation runs first; only if it passes is validateCustomField checked,
                    // and a custom-field failure opens the incomplete dialog for errorField
                    // instead of saving.
                    if (doValidation()) {
                        if (validateCustomField()) {
                            // Save the expense in the background.
                            InsertOrUpdateExpenseInDatabase mTask = new InsertOrUpdateExpenseInDatabase();
                            // THREAD_POOL_EXECUTOR lets the save run in parallel, instead of
                            // queueing behind other AsyncTasks on the default serial executor.
                            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            showExpenseIncompleteDialog(errorField);
                        }
                    }
                }
                break;
            case R.id.action_split:
                if (mode == 1) {
                    switchToEditMode();
                }
                Utils.crashlyticsLog("Expense split option");
                Intent intent = new Intent(ExpenseDetailActivity.this, ActSplitExpense.class);
                intent.putExtra("EXPENSE_ID", expenseId);
                // With an existing split list, only the first entry is refreshed, with the current
                // description and obtainAmount() as both amount and value; the other entries are
                // sent unchanged.
                if (splittedExpense != null && splittedExpense.size() > 0) {
                    if (et_description.getText() != null) {
                        splittedExpense.get(0).setDescription(et_description.getText().toString());
                    }
                    splittedExpense.get(0).setAmount(obtainAmount());
                    splittedExpense.get(0).setValue(obtainAmount());
                    intent.putExtra("EXPENSE_LIST", 1);
                    ArrayList<Expense> mEx = new ArrayList<>();
                    mOriginalExpenseList = mEx;
                    if (splittedExpense == null) {
                        splittedExpense = new ArrayList<>();
                    }
                    // The copy is taken after the first entry is updated, so the original list
                    // matches what the split screen receives at launch.
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);

                } else {
                    splittedExpense = new ArrayList<>();
                    // With no split list yet, a one-entry list is built from mExpenseDetail, which
                    // is created if missing. The entry gets the typed description, the category
                    // and bill VATs when set, the amount field, and the currency code when a
                    // currency is known.
                    if (mExpenseDetail == null) {
                        mExpenseDetail = new Expense();
                    }
                    if (et_description.getText() != null) {
                        mExpenseDetail.setDescription(et_description.getText().toString());
                    }
                    if (mCategories != null) {
                        mExpenseDetail.setCategory(mCategories);
                    }
                    if (mBillVats != null) {
                        mExpenseDetail.setBill_vats(mBillVats);
                    }
                    mExpenseDetail.setAmount(amount);
                    mExpenseDetail.setValue(amount);
                    if (currency != null) {
                        mExpenseDetail.setCurrency(currency.getCurrencyCode());
                    }
                    splittedExpense.add(mExpenseDetail);
                    ArrayList<Expense> mEx = new ArrayList<>();
                    mOriginalExpenseList = mEx;
                    if (splittedExpense == null) {
                        splittedExpense = new ArrayList<>();
                    }
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);
                    intent.putExtra("EXPENSE_LIST", 1);
                }
                // The split screen's result comes back to this activity with request code 619.
                startActivityForResult(intent, 619);
                break;
        }

        // The superclass handler is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing first stops items from piling up each time the menu is invalidated. In edit mode
     * the save menu is used, with the split item forced visible. Otherwise the detail menu is
     * used, and delete is hidden for reports paid by business or corporate credit card, matching
     * the refusal in onOptionsItemSelected.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (edit) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_save, menu);
            menu.findItem(R.id.action_split).setVisible(true);
        } else {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_expense_detail, menu);
            if (canEdit) {
                menu.setGroupVisible(R.id.expense_group, true);
                MenuItem item = menu.findItem(R.id.action_delete);
                if (mReport != null) {
                    if (mReport.getPayment_method() != null) {
                        if (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD || mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD) {
                            item.setVisible(false);
                        }
                    }
                }
            } else {
                menu.setGroupVisible(R.id.expense_group, false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

}
