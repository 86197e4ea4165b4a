/*
 * Backs an expense detail screen that attaches receipt images or PDFs, saves split copies of an
 * expense, shows validation and message dialogs, and opens a barcode scanner. The picked file is
 * held in imageFile, and imageFrom must be set before ImageProcessingAsyncTask runs. That task
 * checks the file in the background and returns a usable path or null. On the UI thread it then
 * stores a new Resources row and adds it to both resourceNameList and resourceThumbnailAdapter.
 * saveSplitExpense later copies the resources in that same list into each split expense.
 */
package com.zalvebex.declaree.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.ExplanationDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Implements many dialog, sync, location and scanner callbacks; several of them (report sync,
 * connection failure, nothing selected, image save error, image added) have empty bodies and do
 * nothing here.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity
		implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
		ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface, MessageDialog.MessageDialogListener, ReportSyncInterface, ImageErrorCallBack , ExpenseCustomFieldCallBack , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,LaunchBarcodeScanner {

	/**
	 * Static, so it is shared by every instance; ImageProcessingAsyncTask resets it to null after
	 * each run, whether or not a path was produced.
	 */
	public static File imageFileCamera = null;

	/**
	 * Holds the view passed to launchBarcodeScanner, so it outlives the scanner activity started
	 * with request code 10000.
	 */
	TextView barcodeView;

	private Expense mExpenseDetail;
	private File imageFile;
	private ResourceThumbnailAdapter resourceThumbnailAdapter;
	/**
	 * Resources attached to the expense; the image task appends to it, and saveSplitExpense hands
	 * its entries to every split expense.
	 */
	private ArrayList<Resources> resourceNameList;

	private Context context;
	/**
	 * Only the value 2000 matters in the shown code: it makes ImageHelper.checkFile get false as
	 * its third argument instead of true.
	 */
	private int imageFrom = 0;
	/**
	 * Set to false when the user picks "save as draft" in the validation dialog, and back to true
	 * when they press OK.
	 */
	private boolean validationStatus = true;
	private ProgressBar image_progress;
	private DeclareeRepo declareeRepo;

	@Override
	public void launchBarcodeScanner(TextView barcodeView){
		// Any exception while starting the scanner activity shows a scanning_error toast instead
		// of crashing.
		try {
			this.barcodeView = barcodeView;
			Intent i = new Intent(context, BarcodeScannerActivity.class);
			startActivityForResult(i, 10000);
		} catch (Exception e) {
			Utils.looperHandlerToast(this, getString(R.string.scanning_error));
			e.printStackTrace();
		}
	}

	/**
	 * Index 0 of the list is never saved here; each entry from index 1 on gets a fresh "AND-" hash
	 * and inherits dates, user, report, payment, country, billable, currency and tags from
	 * mExpenseDetail before insertion. With three entries, only indices 1 and 2 are inserted. A
	 * null or empty list does nothing.
	 */
	private void saveSplitExpense(
			ArrayList<Expense> arrayListSplitExpense) {
		if(arrayListSplitExpense!=null && arrayListSplitExpense.size()>0){

			// Sized to the whole list so that insertIds[i] matches the list index; slot 0 stays 0.
			long[] insertIds = new long[arrayListSplitExpense.size()];
			for (int i = 1; i < arrayListSplitExpense.size(); i++) {
				arrayListSplitExpense.get(i).setHash("AND-" + UUID.randomUUID().toString());
				arrayListSplitExpense.get(i).setPull_flag(0);
				arrayListSplitExpense.get(i).setExpenseId(0L);
				arrayListSplitExpense.get(i).setCreation_date(mExpenseDetail.getCreation_date());
				arrayListSplitExpense.get(i).setModified_date(mExpenseDetail.getModified_date());
				arrayListSplitExpense.get(i).setType(0);
				arrayListSplitExpense.get(i).setExpense_date(mExpenseDetail.getExpense_date());
				arrayListSplitExpense.get(i).setUser_id(mExpenseDetail.getUser_id());
				// With no report on the source expense, both report ids are set to 0 rather than
				// left as they were.
				if(mExpenseDetail.getReport()!=null){
					arrayListSplitExpense.get(i).setLocalReportId(mExpenseDetail.getReport().getLocal_id());
					arrayListSplitExpense.get(i).setReportId(mExpenseDetail.getReport().getId());
					arrayListSplitExpense.get(i).setReport(mExpenseDetail.getReport());
				}else{
					arrayListSplitExpense.get(i).setReportId(0L);
					arrayListSplitExpense.get(i).setLocalReportId(0L);
				}
				arrayListSplitExpense.get(i).setPaymentMethodId(mExpenseDetail.getPaymentMethodId());
				arrayListSplitExpense.get(i).setPayment_method(mExpenseDetail.getPayment_method());
				arrayListSplitExpense.get(i).setCountry(mExpenseDetail.getCountry());
				arrayListSplitExpense.get(i).setCountryName(mExpenseDetail.getCountryName());
				arrayListSplitExpense.get(i).setBillable(mExpenseDetail.isBillable());
				arrayListSplitExpense.get(i).setCurrency(mExpenseDetail.getCurrency());
				arrayListSplitExpense.get(i).setTag1(mExpenseDetail.getTag1());
				arrayListSplitExpense.get(i).setTag2(mExpenseDetail.getTag2());
				arrayListSplitExpense.get(i).setTag3(mExpenseDetail.getTag3());
				// Tag ids are copied only when positive, so a split entry keeps its own tag id
				// when the source has none.
				if(mExpenseDetail.getTagId()>0)
					arrayListSplitExpense.get(i).setTagId(mExpenseDetail.getTagId());
				if(mExpenseDetail.getTag2Id()>0)
					arrayListSplitExpense.get(i).setTag2Id(mExpenseDetail.getTag2Id());
				if(mExpenseDetail.getTag3Id()>0)
					arrayListSplitExpense.get(i).setTag3Id(mExpenseDetail.getTag3Id());
				// A split with a zero amount has its VAT lines cleared.
				if(arrayListSplitExpense.get(i).getAmount().doubleValue()==0.0)
					arrayListSplitExpense.get(i).setBill_vats(null);
				arrayListSplitExpense.get(i).setOrganization_id(Preferences.getSelectedOrganization(context));
				//call resource to create new hash
				arrayListSplitExpense.get(i).setResources(getNewResourceForSplittedExpenses(resourceNameList));
				// The expense is read back by its returned id so that saveCustomFieldValues gets
				// the stored row. Note that the insert uses DeclareeRepo.getInstance() while the
				// read uses the declareeRepo field.
				insertIds[i] = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(arrayListSplitExpense.get(i),0);
				Expense expense = declareeRepo.getExpenseRepo().getExpense(insertIds[i]);
				saveCustomFieldValues(expense);
			}
		}
	}

	/**
	 * The three report sync callbacks below have no effect on this screen.
	 */
	@Override
	public void handleReportSyncError(int errorCode, WebReportBean reportBean, String message) {

	}

	@Override
	public void newReportsSyncCompleted() {

	}

	@Override
	public void startNewReportSyncAgain() {

	}

	/**
	 * Changes the given objects in place rather than copying them: each gets a new "AND-" hash and
	 * null local and resource ids, and the same objects are returned in a new list. Null or empty
	 * input yields an empty list.
	 */
	private ArrayList<Resources> getNewResourceForSplittedExpenses(ArrayList<Resources> resources) {
		ArrayList<Resources> resources1= new ArrayList<>();
		if(resources!=null && resources.size()>0){
			for(Resources resourceNameList : resources){
				resourceNameList.setHash("AND-" + UUID.randomUUID().toString());
				resourceNameList.setLocalId(null);
				resourceNameList.setResourceId(null);
				resources1.add(resourceNameList);
			}
		}
		return resources1;
	}

	/**
	 * The positive button saves the expense as a draft despite the failed validation; the negative
	 * button only closes the dialog so the user can correct the input.
	 */
	public void showValidationError(final Context context, String title, final String message) {
		new MaterialStyledDialog.Builder(context)
				.setTitle(title)
				.setStyle(Style.HEADER_WITH_ICON)
				.setCancelable(true)
				.setIcon(context.getResources().getDrawable(R.mipmap.app_icon))
				.withDarkerOverlay(true)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						dialog.dismiss();
						// validationStatus is cleared before the save task starts, so the task
						// sees the draft choice; the task runs on the thread pool executor, not
						// the serial one.
						validationStatus = false;

						new InsertOrUpdateExpenseInDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				})
				.setPositiveText(getString(R.string.save_as_draft))

				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// Pressing OK keeps validation on and saves nothing.
						validationStatus = true;
						dialog.dismiss();
					}
				})
				.setNegativeText(R.string.ok)
				.setDescription(message+"\n\n")
				.withIconAnimation(false)
				.show();
	}


	/**
	 * commitAllowingStateLoss lets the dialog be added even after the activity state has been
	 * saved, where a plain commit would throw IllegalStateException.
	 */
	private void showMessageDialog(String title, String message) {
		MessageDialog messageDialog = new MessageDialog.Builder()
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(getString(R.string.ok))
				.build();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(messageDialog, "MessageDialog");
		ft.commitAllowingStateLoss();
	}

	/**
	 * Failures while showing the dialog, such as a fragment manager whose state is already saved,
	 * are only printed.
	 */
	private void showDialogExplanation(String message) {
		try {
			ExplanationDialog explanationDialog = ExplanationDialog.newInstance(message);
			explanationDialog.setCancelable(true);
			explanationDialog.show(getSupportFragmentManager(), "explanation");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void imgSaveError() {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	/**
	 * Empty here; calling it has no effect.
	 */
	protected void startCurrencyListActivity() {
	}

	/**
	 * Takes one Integer image mode. doInBackground checks the file and returns a path or null, and
	 * onPostExecute registers a Resources row for a non-null path.
	 */
	private class ImageProcessingAsyncTask extends AsyncTask<Integer, Void, String> {

		@Override
		protected void onPreExecute() {
			// The progress bar spins indeterminately while the file is checked and is hidden again
			// in onPostExecute.
			image_progress.setVisibility(View.VISIBLE);
			image_progress.getProgressDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
			image_progress.setIndeterminate(true);
			super.onPreExecute();
		}


		@Override
		protected void onPostExecute(String s) {
			// A null path means the background checks failed and already showed their own toast,
			// so only the progress bar and imageFileCamera are reset.
			if (s != null) {
				final File drawableFile = new File(s);
				String hash = "AND-" + UUID.randomUUID().toString();
				Resources r = new Resources();
				r.setName(drawableFile.getName());
				Utils.crashlyticsLog("file name->" + drawableFile.getName());
				// The content type is taken from the extension of imageFile, not of the returned
				// path: ".pdf" gives application/pdf, anything else image/jpeg.
				if (imageFile != null && ".pdf".equalsIgnoreCase(FileUtils.getExtension(imageFile.toString()))) {
					r.setContent_type("application/pdf");
				} else {
					r.setContent_type("image/jpeg");
				}
				// Dimensions are read from ImageHelper's static fields, so they reflect whatever
				// ImageHelper last stored there.
				r.setHeight(ImageHelper.height);
				r.setWidth(ImageHelper.width);
				r.setHash(hash);
				r.setSize(drawableFile.length());
				r.setOrg_id(Preferences.getSelectedOrganization(context));
				r.setUser_id(Preferences.getCurrentUser(context));
				// The row is inserted first so its local id can be set before the resource goes
				// into the list and adapter.
				r.setLocalId(declareeRepo.getResourceRepo().insertOrUpdateResource(r));

				// The adapter is given index 0 while resourceNameList appends at the end, so the
				// two can order resources differently.
				int index = 0;
				try {
					resourceNameList.add(r);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					resourceThumbnailAdapter.add(r, index);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			image_progress.setVisibility(View.GONE);
			imageFileCamera = null;
			super.onPostExecute(s);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected String doInBackground(Integer... image_mode) {
			// Only the first argument is used; the string returned becomes onPostExecute's input.
			return addImageInResourceList(image_mode[0]);
		}


		/**
		 * Runs on a background thread, which is why every message goes through looperHandlerToast.
		 * The checks run in order: extension, size in KB, existence, the 25600 KB limit, zero
		 * size, null file, and then path resolution by mode. It returns null whenever a step
		 * rejects the file.
		 */
		private String addImageInResourceList(int image_mode) {
			Utils.crashlyticsLog("Image mode == " + image_mode);
			try {
				if (imageFile != null && !TextUtils.isEmpty(imageFile.toString())) {
					String extension = FileUtils.getExtension(imageFile.toString());
					// Matching uses contains, so any extension holding "jpg", "jpeg", "png", "img"
					// or "pdf" passes; an exception here is logged and processing carries on.
					if (!extension.contains("jpg") && !extension.contains("jpeg") && !extension.contains("png") &&
							!extension.contains("img") && !extension.contains("pdf")) {
						looperHandlerToast(R.string.no_other_format);
						return null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Utils.crashlyticsLog("absolute path->" + e.toString());
			}
			int fileSize = 0;
			if (imageFile != null && imageFile.length() != 0) {
				Utils.crashlyticsLog("onactivity result addImageInResourceList: image not null and image length != 0->" + imageFile.getPath());
				// Integer division gives whole KB, e.g. 1500 bytes gives 1; a file under 1024
				// bytes counts as size 0 and takes the zero-size branch below.
				fileSize = Integer.parseInt(String.valueOf(imageFile.length() / 1024));

			} else {
				Utils.crashlyticsLog("onactivity addImageInResourceList: image null and image length == 0");
			}

			try{
				// A missing file only shows a toast and logs; it does not return here, so the
				// later checks decide the result.
				if(imageFile == null || !imageFile.exists()){
					looperHandlerToast(R.string.file_path_error);
					Crashlytics.log("IMAGE PATH ERROR Expense->" + imageFile.getPath());
					try {
						Utils.crashlyticsLog("Image file didn't exists at location AbsolutePath=" + imageFile.getAbsolutePath() + " Path=" + imageFile.getPath());
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			catch(Exception e)
			{
				Utils.crashlyticsLog("Resource Error : " + e.getMessage());
			}

			String file_path = "";
			if (imageFile != null) {
				Utils.crashlyticsLog("onactivity addImageInResourceList: " + imageFile.getPath());
			} else {
				Utils.crashlyticsLog("addImageInResourceList: image null ");
			}

			// 25600 KB is 25 MB; a 26,214,401-byte file gives 25600 KB and still passes, while one
			// of 26,215,424 bytes gives 25601 and is rejected.
			if (fileSize > 25600) {
				try {
					looperHandlerToast(R.string.file_large);
				} catch (Exception e) {
					e.printStackTrace();
					Utils.crashlyticsLog("Large File: " + e.getMessage());
				}
				return null;
			} else {
				// In mode 1 a zero-size file is still accepted by its absolute path; in any other
				// mode the custom camera is switched on and null is returned.
				if (fileSize == 0) {
					if (image_mode != 1) {
						try {
							Utils.EnableCustomCamera(context);
							looperHandlerToast(R.string.file_zero);
						} catch (Exception e) {
							e.printStackTrace();
							Crashlytics.logException(e);
						}
						return null;
					} else {
						try {
							if (imageFile != null) {
								file_path = imageFile.getAbsolutePath();
								Utils.crashlyticsLog("addImageInResourceList: onactivity a->" + file_path);
							} else {
								Utils.EnableCustomCamera(context);
								looperHandlerToast(R.string.file_zero);
							}
						} catch (Exception e) {
							Utils.EnableCustomCamera(context);
							looperHandlerToast(R.string.file_zero);
							e.printStackTrace();
							Crashlytics.logException(e);
							return null;
						}
					}
				}

				// Reached only when the zero-size branch did not return, e.g. a null file in mode
				// 1.
				if (imageFile == null) {
					try {
						looperHandlerToast(R.string.download_to_phone);
						Utils.crashlyticsLog("imageFile == null");

					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
					}
					return null;
				}

				if (image_mode == 1) {// mode 1 uses the file's absolute path as is
					try {
						file_path = imageFile.getAbsolutePath();
						Utils.crashlyticsLog("addImageInResourceList: onactivity b->" + file_path);
					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
						return null;
					}
				} else {

					try {
						// Any exception from checkFile falls back to the absolute path and returns
						// it at once, skipping the empty-path handling below.
						if (imageFrom == 2000)
						{
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
							Utils.crashlyticsLog("addImageInResourceList: onactivity c->" + file_path);
						} else {
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
							Utils.crashlyticsLog("addImageInResourceList: onactivity c->" + file_path);
						}
					} catch (Exception e) {
						try {
							file_path = imageFile.getAbsolutePath();
						} catch (Exception e1) {
							e1.printStackTrace();
							Crashlytics.logException(e);
						}
						e.printStackTrace();
						Crashlytics.logException(e);
						return file_path;
					}
				}

				// An empty path is retried first with the absolute path and then with checkFile.
				// If it is still empty, a prompt to enable the custom camera is shown when
				// Utils.isOnePlus6T() is true, and a corrupt-file toast otherwise.
				if (TextUtils.isEmpty(file_path)) {
					try {
						file_path = imageFile.getAbsolutePath();
						Utils.crashlyticsLog("addImageInResourceList: onactivity d->" + file_path);
					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
						return null;
					}
					if (TextUtils.isEmpty(file_path)) {
						if (imageFrom == 2000)
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
						else
							file_path = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
					}

					if (TextUtils.isEmpty(file_path)) {
						if (Utils.isOnePlus6T()) {
							enableCustomCamera(context, "Possible Camera Error", "This might be a camera error. Do you want to enable custom camera. You can disable it in settings later if any issue.");
						} else {
							looperHandlerToast(R.string.File_corrupt);
						}

						Utils.crashlyticsLog("Camera issue file path null");
						return null;
					} else
						return file_path;

				} else {
					return file_path;
				}

			}
		}

	}

	/**
	 * Asks the user whether to switch to the custom camera; on API 17 and above
	 * a positive answer is stored in the preferences.
	 */
	public void enableCustomCamera(Context cnx,String title,String msg) {
		// A null context falls back to Utils.context so the dialog can still be built.
		final Context finalContext;
		if(cnx == null){ finalContext = Utils.context; }
		else{ finalContext = cnx; }
		AlertDialog.Builder builder = new AlertDialog.Builder(finalContext);
		builder.setMessage(msg)
				.setTitle(title);
		// On older APIs no buttons are added, so the dialog has only its text; the positive button
		// stores 1 via Preferences.setCustom_camera and the negative one does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.setPositiveButton(finalContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Preferences.setCustom_camera(finalContext, 1);
					dialog.dismiss();
				}
			})
					.setCancelable(true)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
						}
					});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// User cancelled the dialog
				}
			});
		}
		// Needed because addImageInResourceList calls this from the background thread, and dialogs
		// must be shown on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				builder.create().show();
			}
		});
	}

	/**
	 * doInBackground just passes the first location through; onPostExecute then calls getAddress
	 * on the UI thread with its latitude and longitude, skipping a null location.
	 */
	public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {


		@Override
		protected Location doInBackground(Location... locations) {
			Location mLocation = locations[0];
			if (mLocation == null) {
				return null;
			}
			return mLocation;
		}

		@Override
		protected void onPostExecute(Location location) {
			if (location != null) {
				getAddress(location.getLatitude(),location.getLongitude());
			}
		}
	}

	/**
	 * Empty; adding an image through this callback has no effect here.
	 */
	@Override
	public void imageAdded() {

	}
}
