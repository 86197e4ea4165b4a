/*
 * Loads the report or timesheet from DeclareeRepo and shows its stored violations and approver
 * straight away. When online it then refreshes both from the server's evaluation. approverId is
 * the state shared by showApprover, showApproverChoice and submit: the first two set it, and
 * submit refuses to post while it is zero or less. The lock screen is opened and a home watcher
 * registered on every resume, and that watcher's receiver is unregistered in onStop.
 */
package com.zalvebex.declaree.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.databinding.ActivitySubmitBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.ExplanationDialog;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ResponseEvaluate;
import com.zalvebex.declaree.pojo.SubmitPost;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.UserResponseSubmit;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Submits a report or timesheet, given by its local id under EXTRA_REPORT_ID. The server first
 * evaluates it for the action (EXTRA_ACTION, "submit" by default): the violations it finds are
 * stored and listed (each opens an ExplanationDialog, which leads to the regulations), and the
 * approver it names is preselected; another one can be picked from the organization's users.
 * Submitting posts the action with the approver and message; on success the local copy becomes
 * submitted to that approver and RESULT_OK is set. With "COMPANY_POLICY" only the violations are
 * shown. "TIMESHEET" marks a timesheet.
 */
public class SubmitActivity extends DeclareeAppCompactActivity {

	/**
	 * Read with getLongExtra, so a missing extra gives a local id of 0.
	 */
	public static final String EXTRA_REPORT_ID = "EXTRA_REPORT_ID";
	public static final String EXTRA_ACTION = "EXTRA_ACTION";
	/**
	 * Used when EXTRA_ACTION is missing or empty. It is also the action name passed to both the
	 * evaluate call and the perform calls.
	 */
	public static final String ACTION_SUBMIT = "submit";

	private ActivitySubmitBinding binding;
	private HomeWatcher mHomeWatcher;
	private DeclareeApi declareeApi;
	private DeclareeRepo declareeRepo;

	private Report report;
	private long localReportId;
	private String action;
	private boolean timesheet;
	private boolean companyPolicy;

	/**
	 * A value of 0 means no approver is chosen yet.
	 */
	private long approverId;
	private LinearLayout llViolations;
	private TextView tvNoViolations, tvApprover;
	private EditText etMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_submit);
		Crashlytics.log(getClass().getSimpleName());

		declareeApi = CustomerHttpClientCall.getApi(this);
		declareeRepo = DeclareeRepo.getInstance();

		localReportId = getIntent().getLongExtra(EXTRA_REPORT_ID, 0);
		action = getIntent().getStringExtra(EXTRA_ACTION);
		if (TextUtils.isEmpty(action)) {
			action = ACTION_SUBMIT;
		}
		// Only the presence of the TIMESHEET string matters; its value is ignored. It picks both
		// the repository lookup and the endpoint used in submit.
		timesheet = getIntent().getStringExtra("TIMESHEET") != null;
		companyPolicy = getIntent().getBooleanExtra("COMPANY_POLICY", false);

		initializeActionBar();
		// The views must exist before the report is read, because showViolations and showApprover
		// below write into them.
		initializeContent();

		report = timesheet ? declareeRepo.getReportRepo().getTimesheet(localReportId)
				: declareeRepo.getReportRepo().getReportData(localReportId);
		// With no stored report the screen closes before any network call, so the methods below
		// never see a null report.
		if (report == null) {
			Utils.showToastMsgShort(this, getString(R.string.rep_null_cont));
			finish();
			return;
		}

		// Stored data is shown first, so an offline user still sees the last known violations and
		// approver.
		showViolations(report.getViolations());
		showApprover(report.getApprover());

		if (NetworkUtils.isOnline(this)) {
			evaluateReport();
		} else {
			Utils.showToastMsgShort(this, R.string.no_internet);
		}
		Utils.changeStatusBarColor(getWindow());
	}

	private void initializeActionBar() {
		binding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
		setSupportActionBar(binding.toolbar.toolbar);
		setTitle(companyPolicy ? R.string.Company_Policy : R.string.title_submit);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	private void initializeContent() {
		ViewGroup content = (ViewGroup) binding.contentSubmit.getRoot();
		// With attachToRoot true, inflate returns content itself, so the lookups below search the
		// whole content view.
		View body = getLayoutInflater().inflate(R.layout.view_submit_body, content, true);
		Utils.setupBackgroundColor(content);

		llViolations = body.findViewById(R.id.ll_violations);
		tvNoViolations = body.findViewById(R.id.tv_no_violations);
		tvApprover = body.findViewById(R.id.tv_approver);
		etMessage = body.findViewById(R.id.et_message);

		if (companyPolicy) {
			// With the submit holder gone, the approver picker and the submit button are no longer
			// reachable.
			body.findViewById(R.id.ll_submit_holder).setVisibility(View.GONE);
		}

		tvApprover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadApprovers();
			}
		});
		body.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * One row per violation; a tap shows its explanation.
	 */
	private void showViolations(List<Violations> violations) {
		// Cleared on every call, because the list is filled twice: once from stored data and again
		// from the evaluation.
		llViolations.removeAllViews();
		if (violations == null || violations.isEmpty()) {
			tvNoViolations.setVisibility(View.VISIBLE);
			return;
		}
		tvNoViolations.setVisibility(View.GONE);
		LayoutInflater inflater = getLayoutInflater();
		for (final Violations violation : violations) {
			final String description = violation.getDescription();
			TextView row = (TextView) inflater.inflate(R.layout.item_submit_violation, llViolations, false);
			String anchor = Helper.getStringInAnchor(description);
			// The anchor text is removed from the visible line and the rest is trimmed. When there
			// is no anchor, or no description, the description is shown as it is. The dialog
			// always gets the full description, anchor included.
			row.setText(anchor == null || description == null ? description : description.replace(anchor, "").trim());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ExplanationDialog.newInstance(description).show(getSupportFragmentManager(), "explanation");
				}
			});
			llViolations.addView(row);
		}
	}

	private void showApprover(User approver) {
		// Approvers without an id above zero are ignored, so the current choice and label are
		// kept.
		if (approver != null && approver.getId() != null && approver.getId() > 0) {
			approverId = approver.getId();
			// Falls back to the email when the full name is empty.
			tvApprover.setText(!TextUtils.isEmpty(approver.getFullName()) ? approver.getFullName() : approver.getEmail());
		}
	}

	/**
	 * Asks the server to evaluate the report for the action. The stored violations of the report
	 * are replaced by the ones found, and the approver it names is stored and preselected.
	 */
	private void evaluateReport() {
		// A report with no server id has nothing to evaluate yet. It keeps its stored data, and no
		// progress dialog is opened.
		if (report.getId() == null || report.getId() <= 0) {
			return;
		}
		DialogUtils.launchProgress(this, getString(R.string.Loading));
		declareeApi.evaluateReportAction(Preferences.getUserAuthorization(this),
				Preferences.getSelectedOrganization(this), report.getId(), action)
				.enqueue(new Callback<ResponseEvaluate>() {
					@Override
					public void onResponse(Call<ResponseEvaluate> call, Response<ResponseEvaluate> response) {
						// The progress dialog is dismissed before the finishing check, so it never
						// stays up after a late response.
						exitProgress();
						if (isFinishing()) {
							return;
						}
						if (response.code() == 200 && response.body() != null && response.body().getReports() != null) {
							Report evaluated = response.body().getReports();
							// The stored mappings are deleted before the new ones are inserted, so
							// storage matches the evaluation. A null violation list therefore
							// clears the stored ones and shows the empty text.
							declareeRepo.getViolationMappingRepo().deleteReportViolationMappingData(report.getId());
							if (evaluated.getViolations() != null) {
								for (Violations violation : evaluated.getViolations()) {
									declareeRepo.getViolationRepo().insertOrReplaceReportViolation(violation, report.getId());
								}
							}
							showViolations(evaluated.getViolations());
							// A missing approver in the evaluation keeps the one already shown.
							if (evaluated.getApprover() != null) {
								declareeRepo.getUserRepo().insertOrReplaceUser(evaluated.getApprover());
								showApprover(evaluated.getApprover());
							}
						} else {
							Utils.showToastMsgShort(SubmitActivity.this, R.string.net_failed);
						}
					}

					@Override
					public void onFailure(Call<ResponseEvaluate> call, Throwable t) {
						exitProgress();
						Crashlytics.logException(t);
						Utils.showProxyError(SubmitActivity.this, t.getCause(), t.getMessage(), null);
					}
				});
	}

	/**
	 * Lets the user pick the approver from the organization's users.
	 */
	private void loadApprovers() {
		if (!NetworkUtils.isOnline(this)) {
			Utils.showToastMsgShort(this, R.string.no_internet);
			return;
		}
		DialogUtils.launchProgress(this, getString(R.string.Loading));
		// Only the first page of at most 100 users is requested, so users beyond that cannot be
		// picked. The path is built by hand and sent through the encoded API.
		String url = "api/v4/organizations/" + Preferences.getSelectedOrganization(this) + "/users?page=1&limit=100";
		CustomerHttpClientCall.getEncodedApi(this).getSubmitUsers(Preferences.getUserAuthorization(this), url)
				.enqueue(new Callback<UserResponseSubmit>() {
					@Override
					public void onResponse(Call<UserResponseSubmit> call, Response<UserResponseSubmit> response) {
						exitProgress();
						if (isFinishing()) {
							return;
						}
						// An empty user list is handled like a failed request.
						if (response.code() == 200 && response.body() != null && response.body().getUsers() != null
								&& !response.body().getUsers().isEmpty()) {
							showApproverChoice(response.body().getUsers());
						} else {
							Utils.showToastMsgShort(SubmitActivity.this, R.string.net_failed);
						}
					}

					@Override
					public void onFailure(Call<UserResponseSubmit> call, Throwable t) {
						exitProgress();
						Crashlytics.logException(t);
						Utils.showProxyError(SubmitActivity.this, t.getCause(), t.getMessage(), null);
					}
				});
	}

	private void showApproverChoice(final List<UserResponseSubmit.User> users) {
		// names is filled in the same order as users, so the clicked index maps straight back to
		// its user.
		String[] names = new String[users.size()];
		for (int i = 0; i < users.size(); i++) {
			names[i] = users.get(i).getDisplayName();
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.submit_choose_approver)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UserResponseSubmit.User user = users.get(which);
						// A user without an id sets approverId to 0, which makes submit refuse
						// until another approver is chosen.
						approverId = user.getId() != null ? user.getId() : 0;
						tvApprover.setText(user.getDisplayName());
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	/**
	 * Posts the action with the approver and the message. On success the local copy is marked
	 * submitted to the approver, RESULT_OK is set and the screen closes.
	 */
	private void submit() {
		// The approver check runs before the network check, so the user learns about a missing
		// approver even when offline.
		if (approverId <= 0) {
			Utils.showToastMsgShort(this, getString(R.string.submit_choose_approver));
			return;
		}
		if (!NetworkUtils.isOnline(this)) {
			Utils.showToastMsgShort(this, R.string.no_internet);
			return;
		}
		SubmitPost.Form form = new SubmitPost.Form();
		form.setApprover(approverId);
		form.setMessage(etMessage.getText().toString().trim());
		SubmitPost submitPost = new SubmitPost();
		submitPost.setForm(form);

		String auth = Preferences.getUserAuthorization(this);
		long organizationId = Preferences.getSelectedOrganization(this);
		// Both endpoints take the server id of the report, with the same action, and the same form
		// with approver and trimmed message.
		Call<ResponseBody> call = timesheet
				? declareeApi.performTimesheetAction(auth, organizationId, report.getId(), action, submitPost)
				: declareeApi.performReportAction(auth, organizationId, report.getId(), action, submitPost);

		DialogUtils.launchProgress(this, getString(R.string.Loading));
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				exitProgress();
				// Any of 200, 201 or 204 counts as success. The approver is stored by server id
				// and the submitted state by local id, so both ids must match the report that was
				// loaded.
				if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
					declareeRepo.getReportRepo().updateReportApprover(report.getId(), approverId);
					declareeRepo.getReportRepo().updateReportState(localReportId, Constants.ReportStatusSubmitted);
					Utils.showToastMsgShort(getApplicationContext(), getString(R.string.submit_success));
					setResult(RESULT_OK);
					finish();
				} else if (response.code() == 401) {
					IntentUtil.showWrongLoginDialog(SubmitActivity.this);
				} else if (response.code() == 400) {
					// If the error body cannot be read, null is passed to findingError and to the
					// dialog.
					String errorBody = null;
					try {
						errorBody = response.errorBody().string();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The dialog carries the report name, the error that findingError extracts,
					// the posted body as JSON and the raw error body.
					Utils.showError400Dialog(Utils.getUserMail(SubmitActivity.this), SubmitActivity.this,
							getString(R.string.REPORT_ERROR_400_NEW, report.getName(), ExpenseFragmentList.findingError(errorBody)),
							Constants.convertObjectToJsonString(submitPost), "\n\n\n---ErrorBody---" + errorBody);
				} else {
					Utils.showToastMsgShort(getApplicationContext(), R.string.net_failed);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				exitProgress();
				Crashlytics.logException(t);
				Utils.showProxyError(SubmitActivity.this, t.getCause(), t.getMessage(), null);
			}
		});
	}

	/**
	 * Exceptions from dismissing the dialog are printed and swallowed, so the callbacks go on with
	 * their result handling.
	 */
	private void exitProgress() {
		try {
			DialogUtils.exitProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Only the back press resets Utils.LOCK; the Up button in onOptionsItemSelected calls
		// finish without touching it.
		Utils.LOCK = 0;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		Utils.openLockScreen(SubmitActivity.this);
		// A new watcher is created on every resume. onStop unregisters the receiver of the latest
		// one.
		mHomeWatcher = Utils.homeWatcher(SubmitActivity.this);
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// Exceptions are ignored, such as one from unregistering a receiver that is not
			// registered.
			if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) {
				unregisterReceiver(mHomeWatcher.getReceiver());
			}
		} catch (Exception ignored) {
		}
	}
}
