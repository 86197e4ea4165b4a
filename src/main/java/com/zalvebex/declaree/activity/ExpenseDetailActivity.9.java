/*
 * Drives the screen that shows and edits one expense. It switches the screen into edit mode,
 * handles runtime permission results for images, storage and location, checks the entered expense
 * against organization settings, and builds the custom field views. switchToEditMode connects the
 * Google location client, shows the symbol key that matches the decimal format, and rebuilds the
 * custom fields for the current category. doValidation reads the settings, tag levels, chosen
 * tags, category, payment method, report and VAT lines held in fields, and stops at the first rule
 * that fails. Location flows from the permission result through the fused location API into
 * GetGeocoderAddressTask, which passes the coordinates to getAddress.
 */
package com.zalvebex.declaree.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity implements every dialog, adapter, sync, location client and scanner callback
 * itself, so all of those events arrive at this one object.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface,
		View.OnClickListener, DatePickerDialog.DatePickerInterface,
		VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface, MessageDialog.MessageDialogListener, ReportSyncInterface, ImageErrorCallBack,
		 ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

	private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
	
	private Context context;
	private EditText et_description;
	private GoogleApiClient mGoogleApiClient;
	private ResourceThumbnailAdapter resourceThumbnailAdapter;

	private RecyclerView rv_resourceList;
	private String mTag1Title, mTag2Title, mTag3Title;
	private TextView mtv_countryName;
	/**
	 * When true, a denied camera or gallery request shows one toast and then clears the flag, so
	 * later denials stay silent until the flag is set to true again.
	 */
	private boolean requestPermission;
	/**
	 * This value is passed to ExpenseCustomFieldAdapter, so the custom field views are built for
	 * the current mode.
	 */
	public int mode; // 2 = edit mode

	/**
	 * This is static, so the value is shared by every instance of this activity; switchToEditMode
	 * sets it to true.
	 */
	public static boolean edit = false;
	private Button btn_hyphen, btn_dot, btn_comma;
	/**
	 * Decides whether switchToEditMode shows the comma button or the dot button.
	 */
	private int decimalFormat = 0; // 1 = comma, otherwise dot

	/**
	 * Counts the calls to initGoogleApiClient that pass the country check. The client is built
	 * only while the count is 0, and connect is tried only while it is below 2.
	 */
	private int once = 0;

	private Categories mCategories;
	private DeclareeApi declareeApi;
	private DeclareeRepo declareeRepo;
	private List<CustomField> customFields;
	private LinearLayout ll_customFiledHolder;
	/**
	 * Static holder for the field last passed to pickObject; it is set before ObjectPicker starts.
	 */
	public static CustomField AllcustomField;
	/**
	 * Maps each custom field's server id to its entered text; a later change to the same field
	 * replaces the earlier value.
	 */
	private HashMap<Long, String> customeFieldValue;
	private LaunchBarcodeScanner scanner;

	/**
	 * Stays null until a granted request 3003 reads a last known location from the client.
	 */
	private Location mGPSLocation = null;

	private boolean liveCurrentLocation = false;

	private Settings mSetting;
	private Tags mTag1, mTag2, mTag3;
	private PaymentMethod mPaymentMethod;
	private Organization mOrganization;
	private Report mReport;
	private ArrayList<BillVats> mBillVats;
	/**
	 * Set to true only after doValidation passes every rule.
	 */
	private boolean validationStatus = true;

	private void switchToEditMode() {
		initGoogleApiClient();
		tagClickable(true);
		// The symbol buttons appear only when the preference is on. Exactly one of dot or comma is
		// shown, matching decimalFormat, and the hyphen is always hidden here.
		if (Preferences.getSymbolButtons(context)) {
			if (decimalFormat == 1) {
				btn_dot.setVisibility(View.GONE);
				btn_comma.setVisibility(View.VISIBLE);
			}else
			{
				btn_comma.setVisibility(View.GONE);
				btn_dot.setVisibility(View.VISIBLE);
			}
			btn_hyphen.setVisibility(View.GONE);
		} else {
			btn_comma.setVisibility(View.GONE);
			btn_dot.setVisibility(View.GONE);
			btn_hyphen.setVisibility(View.GONE);
		}
		// Mode and edit flags are set before the thumbnail redraw and the custom field rebuild
		// below, so both see the edit state.
		mode = 2;
		edit = true;
		Constants.CAN_ADD_IMAGE = true;
		resourceThumbnailAdapter.notifyDataSetChanged();
		invalidateOptionsMenu();
		setEnableDisableComponents();
		// This runs last because it creates the custom field adapter with mode 2.
		setupCustomFields();
	}


	/**
	 * Request codes 2000 and 1000 lead to taking or choosing a picture, 9 only creates folders,
	 * and 3003 reads the location. Any other code shows the allow-permission toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 2000) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED
					&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
				// The folders are created before the image action, so the Declaree directories
				// exist by the time a picture is handled.
				createFolder();
				onTakeImageClicked();
			}
			else
			{
				if (requestPermission) {
					Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
					requestPermission = false;
				}
			}
		}
		else if (requestCode == 1000) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED
					&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
				createFolder();
				onSelectPictureClicked();
			}
			else {
				if (requestPermission) {
					Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
					requestPermission = false;
				}
			}
		}
		else if (requestCode == 9) {
			// Code 9 needs two grants and does nothing beyond creating the folders.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				createFolder();

			}
		}
		else if (requestCode == 3003) {
			// Besides the first grant, the app must currently hold either fine or coarse location.
			// An exception while reading the location is only printed, which leaves mGPSLocation
			// null, so no address lookup runs.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

				try {
					mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (mGPSLocation != null) {
					new GetGeocoderAddressTask().execute(mGPSLocation);
				}
			}
		}
		else
		{
			Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
		}
	}




	/**
	 * Does nothing beyond clearing liveCurrentLocation unless the settings enable country.
	 * Example: the first call with once at 0 asks for permission if needed, builds the client,
	 * connects, and sets once to 1. The second call only connects and sets once to 2. Later calls
	 * do nothing.
	 */
	private void initGoogleApiClient() {
		Settings mSetting = this.mSetting;
		if(mSetting!=null && mSetting.isCountry_enabled()){
			if (once < 2) {
				// Location is requested only when both fine and coarse are missing and the API
				// level is 23 or higher. The answer returns through onRequestPermissionsResult
				// with code 3003.
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					if (Build.VERSION.SDK_INT >= 23) {
						requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
								3003);
					}
				}
				if (once < 1) {
					// enableAutoManage ties the client to this activity's lifecycle, with this
					// activity as the failure listener. Google Sign-In is added alongside the
					// location API.
					mGoogleApiClient = new GoogleApiClient.Builder(this)
							.addConnectionCallbacks(this)
							.addOnConnectionFailedListener(this)
							.addApi(LocationServices.API)
							.addApi(Auth.GOOGLE_SIGN_IN_API)
							.enableAutoManage(this, this)
							.build();
				}
				if (mGoogleApiClient != null) {
					mGoogleApiClient.connect();
				}
				once++;
			}
		}else{
			liveCurrentLocation =false;
		}
	}




	/**
	 * The background step only passes the location through. onPostExecute runs on the main thread
	 * and gives the latitude and longitude to getAddress.
	 */
	public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {

		public GetGeocoderAddressTask() {

		}
		@Override
		protected Location doInBackground(Location...params) {
			Location location = params[0];
			if (location == null) {
				return null;
			}
			return location;
		}

		@Override
		protected void onPostExecute(Location location) {
			getAddress(location.getLatitude(), location.getLongitude());

		}
	}



	/**
	 * Checks run in this order: VAT, description, tags, category, payment method, photo, country,
	 * then report compatibility. The first failure shows an error and returns false. Settings are
	 * loaded once when missing and then kept in the field.
	 */
	private boolean doValidation() {
		Settings mSetting = this.mSetting;
		if(mSetting == null){
			mSetting = Helper.getSettings(context);
			this.mSetting = mSetting;
		}

		// validateBillVats returns true when the VAT lines do not fit the amount. This case uses
		// showMaterialDialogError rather than showValidationError.
		if(validateBillVats()){
			Utils.showMaterialDialogError(context, getString(R.string.exp_incomp), getString(R.string.too_much_vat));
			return false;
		}

		// When a description is required, its trimmed length must be from 3 to 300 characters. An
		// empty text and a short text share the same message.
		if (mSetting!=null  && mSetting.isDescription_required())
        {
            if (et_description.getText().toString().trim().equals("")) {
                showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            }
            else if(et_description.getText().toString().trim().length() < 3){
                showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            }
            else if(et_description.getText().toString().trim().length() > 300){
                showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Description_need_less_than_300_char));
                return false;
            }
        }


        // Each tag level is read in its own try block, so an exception at one level only prints a
        // stack trace and the next level is still checked.
        if (mOrganization != null) {
			TagLevel ltag1 = null, ltag2 = null, ltag3 = null;

			try {
				if (mOrganization.getTag_levels().size() > 0 && mOrganization.getTag_levels().get(0) != null) {
					ltag1 = mOrganization.getTag_levels().get(0);
					mTag1Title = ltag1.getName();
					// A report with a tag level check count above this level's index forces the
					// expense's tag at this level to match the report's tag. Example: a count of 2
					// checks levels 1 and 2 but not level 3.
					if(mReport != null && mSetting.getTag_level_check_per_report() > 0){
						if(mReport.getTag1_id().longValue() != mTag1.getId().longValue()){
							showValidationError(context, getString(R.string.exp_incomp), getString(R.string.tag1error));
							return false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (mOrganization.getTag_levels().size() > 1 && mOrganization.getTag_levels().get(1) != null) {
					ltag2 = mOrganization.getTag_levels().get(1);
					mTag2Title = ltag2.getName();
					if(mReport != null && mSetting.getTag_level_check_per_report() > 1){
						if(mReport.getTag2_id().longValue() != mTag2.getId().longValue()){
							showValidationError(context, getString(R.string.exp_incomp), getString(R.string.tag2error));
							return false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (mOrganization.getTag_levels().size() > 2 && mOrganization.getTag_levels().get(2) != null) {
					ltag3 = mOrganization.getTag_levels().get(2);
					mTag3Title = ltag3.getName();
					if( mReport != null && mSetting.getTag_level_check_per_report() > 2){
						if(mReport.getTag3_id().longValue() != mTag3.getId().longValue()){
							showValidationError(context, getString(R.string.exp_incomp), getString(R.string.tag3error));
							return false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A required level 1 always needs a tag. Required levels 2 and 3 are demanded only
			// when the chosen parent tag has children.
			if (ltag1 != null && ltag1.isRequired() && mTag1 == null) {
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag1Title));
				return false;
			}
			if (ltag2 != null && ltag2.isRequired() && mTag2 == null) {
				if (mTag1 != null && mTag1.isHas_children()) {
					showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag2Title));
					return false;
				}
			}
			if (ltag3 != null && ltag3.isRequired() && mTag3 == null) {
				if (mTag2 != null && mTag2.isHas_children()) {
					showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag3Title));
					return false;
				}
			}
			if (mTag1 != null && mTag1.isHas_children() && ltag2 != null && ltag2.isRequired() && mTag1.isHas_children() && mTag2 == null) {
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag2Title));
				return false;
			}
			if (mTag2 != null && mTag2.isHas_children() && ltag3 != null && ltag3.isRequired() && mTag2.isHas_children() && mTag3 == null) {
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_project, mTag3Title));
				return false;
			}
		}
        if (mSetting!=null && mSetting.isCategory_enabled() && mSetting.isCategory_required() && mCategories == null)
        {
            showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_a_category));
            return false;
        }
		if (mSetting!=null && mSetting.isPayment_method_required() && mPaymentMethod == null)
		{
			showValidationError(context, getString(R.string.exp_incomp), getString(R.string.you_need_to_pick_payment_method));
			return false;
		}
		// An adapter count of one or less fails, so at least two items must be in the resource
		// list to pass.
		if (mCategories != null && mCategories.isResource_required() && rv_resourceList != null && rv_resourceList.getAdapter().getItemCount()<=1)
		{
			showValidationError(context, getString(R.string.exp_incomp), getString(R.string.Select_at_least_1_photo));
			return false;
		}

		// An exception in the country check is printed and sent to Crashlytics but does not block
		// validation.
		try {
			if(isCountryRequired()){
				showValidationError(context, getString(R.string.exp_incomp), getString(R.string.plz_select_country));
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}

		// true when the report is new or not set
		boolean statusCheck = false;
		// A missing report or a report with id 0 skips the one-tag and one-manager per report
		// check below.
		if(mReport == null || mReport.getId() == 0) statusCheck = true;

		if((mSetting.isOne_tag_per_report() || mSetting.isOne_manager_per_report()) && !statusCheck && ! canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, mReport) ) {
			showValidationError(context, getString(R.string.exp_incomp), getString(R.string.This_report_can_not_be_chosen));
			return false;
		}

		validationStatus = true;
		return true;
	}

	/**
	 * Reads the settings fresh from the repository for the selected organization rather than using
	 * mSetting. Returns true when country is enabled and required, and the shown name is null or
	 * equals the localized "None".
	 */
	private boolean isCountryRequired() {
		Settings settings = declareeRepo.getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
		return settings != null && settings.isCountry_enabled() && settings.isCountry_required() && (mtv_countryName.getText() == null  || mtv_countryName.getText().equals(getString(R.string.None)));
	}

	/**
	 * Returns true when the VAT is too large for the amount. For each line, the VAT amount minus
	 * 0.01 is divided by its rate and floored, and the results are summed. Example: a VAT of 21.00
	 * at 21% gives floor(20.99 / 0.21) = 99. An amount of 100 leaves 79, which is below 99, so the
	 * check fails. An amount of 120 leaves 99, which passes. A line with a zero rate adds its
	 * amount minus 0.01 unchanged.
	 */
	private boolean validateBillVats() {
		double amount, vatSum = 0, totalAmount = 0;
		amount = obtainAmount();

		if(mBillVats != null){
			for(BillVats vat : mBillVats){
				totalAmount += vat.getAmount();
				double singleAmount = vat.getAmount()-0.01;
				double vatPercentage = (vat != null && vat.getVat() != null?vat.getVat().getPercentage():0);
				if(vatPercentage > 0){
					vatPercentage = vatPercentage/100;
					singleAmount = singleAmount/vatPercentage;
					singleAmount = Math.floor(singleAmount);
				}

				vatSum += singleAmount;
			}
		}

		// With no amount and no VAT, there is nothing to check, so no error is reported.
		if(amount == 0 && totalAmount == 0){
			return false;
		}

		Log.d(TAG, "validateBillVats: "+amount+" -- total vat "+ totalAmount +" -- amount "+vatSum);
		if(amount > 0){
			return (amount - totalAmount < vatSum);
		}else {
			return (amount + totalAmount > vatSum);
		}
	}

	/**
	 * Sends a one-line log with platform, app version, current user, response code, response body
	 * and expense id to the server under the user's authorization. Both the response and any
	 * failure are ignored.
	 */
	private void postErrorLogToServer(String responseString, int responseCode, long expenseId){
		com.zalvebex.declaree.pojo.Log log = new com.zalvebex.declaree.pojo.Log();
		LogError err = new LogError();
		String logMessage = "Platform:Android, "+
				"app:"+ Constants.getAppVersion(context) +
				", user:"+ Preferences.getCurrentUser(context)+
				", error:"+responseCode +
				", response:"+responseString +
				", objectType:expense" +
				", objectId:" + expenseId +
				", requestBody:";

		log.setMessage(logMessage);
		err.setLog(log);
		// serializeNulls keeps null fields in the JSON as null rather than dropping them.
		Gson gson = new GsonBuilder().serializeNulls().create();
		String logRequestBody = gson.toJson(err);
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), logRequestBody);
		Call<ResponseBody> call = declareeApi.logError(Preferences.getUserAuthorization(context), body);
		call.enqueue(new Callback<ResponseBody>(){

			@Override
			public void onResponse(Call<ResponseBody> call,	Response<ResponseBody> response) {
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
			}
		});
	}

	/**
	 * Creates Declaree/Thumbnail and Declaree/Download under external storage. mkdirs also creates
	 * the parent folder, and its result is ignored, so folders that already exist cause no
	 * problem.
	 */
	private void createFolder() {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		File folder = new File(path, "Declaree");
		File folder2 = new File(folder.getAbsolutePath(), "Thumbnail");
		File folder3 = new File(folder.getAbsolutePath(), "Download");
		folder2.mkdirs(); // Creates directory
		folder3.mkdirs();// Creates directory
	}

	/**
	 * The adapter only produces views, which are added one by one to the linear layout.
	 * removeAllViews runs first so repeated calls do not stack duplicates. The holder is made
	 * visible when there are fields but is never hidden here.
	 */
	public void populateCustomFields() {
		ExpenseCustomFieldAdapter adapter = new ExpenseCustomFieldAdapter(customFields, customeFieldValue, this, this, mode, scanner);
		ll_customFiledHolder.removeAllViews();
		if (adapter.getCount() > 0)
			ll_customFiledHolder.setVisibility(View.VISIBLE);

	    for (int i = 0; i < adapter.getCount(); i++) {
	        View item = adapter.getView(i, ll_customFiledHolder, null);
	        ll_customFiledHolder.addView(item);
	    }
	}

	/**
	 * Stores the field statically, then starts ObjectPicker with type 0 and request code 800.
	 */
	@Override
	public void pickObject(CustomField custom) {
		Intent i = new Intent(context, ObjectPicker.class);
		i.putExtra("type", 0);
		i.putExtra("custom_field", 800);
		AllcustomField = custom;
		startActivityForResult(i, 800);
	}

	@Override
	public void showKeyborad() {
		// Switches the window so the soft keyboard is always shown.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * Records the latest value under the field's server id, replacing any earlier one.
	 */
	@Override
	public void onValueChange(CustomField field, String value) {
		customeFieldValue.put(field.getServerId(), value);
	}

	/**
	 * Clears the list, then loads the parent fields for the selected organization with argument 1
	 * and the category id, or 0 when no category is chosen. Each field goes through addCustomField
	 * before the views are rebuilt.
	 */
	private void setupCustomFields() {
		customFields.clear();
		CustomFieldRepo customrepo = DeclareeRepo.getInstance().getCustomFieldRepo();
		long org_id = Preferences.getSelectedOrganization(context);
		List<CustomField> list = customrepo.getParentFieldsWithCategory(org_id, 1, (mCategories!=null?mCategories.getId():0));
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				addCustomField(list.get(i));
			}
		}
		populateCustomFields();
	}

}
