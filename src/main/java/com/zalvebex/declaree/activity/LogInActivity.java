/*
 * Drives the sign-in screen. It offers a username and password login over Retrofit, and a single
 * sign-on login that opens the browser on a per-domain SSO address and reads the returned token
 * from a new intent. Both paths end by saving an authorization value and calling callConfig on the
 * InitializingConfigData that was built with this activity, which is a ConfigCallBack.
 * configCompleted then records the login, registers the push token and opens MainActivity after
 * five seconds. Text watchers gate the sign-in button, and the static flag_sso, toggled by
 * onSSOClick, picks the login path.
 */
package com.zalvebex.declaree.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.test.espresso.IdlingResource;

import com.bumptech.glide.request.ResourceCallback;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.dialogs.DialogForgetPassword;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.Phone;
import com.zalvebex.declaree.pojo.RegisterPhone;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.IdlingResourceTwo;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.SimpleIdlingResource;
import com.zalvebex.declaree.util.Utils;
import com.zalvebex.declaree.util.toastModule.PermantPreferences;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogInActivity extends DeclareeAppCompactActivity implements View.OnClickListener, ConfigCallBack {
	private static final String TAG = LogInActivity.class.getSimpleName();
	private ImageView img_logo_2;
	private CardView btn_signIn;
	private TextView tv_signIn;
	private Context context;
	private TextView domain_name;
	private EditText et_mail, et_password;
	private TextView tv_forgerPassword;
	private TextView tv_signUp, tv_register, tv_sso;
	private TextView tv_haveAccount, tv_app_version, mTvChooseServer;
	/**
	 * Static, so it outlives a single instance of the activity; onCreate resets it so that each
	 * new screen starts in regular-login mode.
	 */
	public static boolean flag_sso = false;
	private DeclareeApi api;
	InitializingConfigData callConfig;
	volatile ResourceCallback callback;
	private TextInputLayout textInputLayoutPassword, textInputLayoutUsername;
	/**
	 * Counts onResume calls for this instance. onNewIntent and handleSSOIntent reset or set it to
	 * decide whether the next resume restarts the splash screen in the SSO flavour.
	 */
	int count = 0;
	public static boolean switchUser = false;
	private SimpleIdlingResource mIdlingResource;
	private IdlingResourceTwo mIdlingResource2;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The language must be configured before any layout is inflated. If setup is not finished,
		// the app is restarted with the configured language.
		if (!PermantPreferences.isSetupLanguageCompleted(getApplicationContext())){
			ApplicationController.congigureAppLanguage();
			IntentUtil.restartApplication(ApplicationController.mainContext);
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_login);
		// The reset must come before the SSO-forget block below, because onSSOClick toggles the
		// mode: starting from false guarantees that it switches into SSO mode.
		flag_sso = false;
		context = this;

		Crashlytics.log(this.getClass().getSimpleName());
		initializeComponents();
		setupComponents();
		Utils.context = this;
		mTvChooseServer.setVisibility(View.GONE);
		try {
			Utils.sendCrashlyticsLogUserDeviceDetails("LogInActivity");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On first run no server is stored, so index 0 of servers_url becomes the default. Its
		// label is taken from the same index of servers_short_names.
		if (Preferences.getServerSelected(context) == null) {
			Utils.serverNumber = 0;
			Preferences.setServerSelected(context, context.getResources().
					getStringArray(R.array.servers_url)[0]);
			String temp = "Server: " +
					context.getResources().
							getStringArray(R.array.servers_short_names)[Utils.serverNumber];
			mTvChooseServer.setText(temp);
		}

		// A first config loader is built here, and onResume replaces it on every resume, so
		// callConfig always runs on the loader made at the latest resume.
		callConfig = new InitializingConfigData(this, this);

		EventBus.getDefault().register(this);
		/*If SSO Forgot*/
		if (PermantPreferences.isSSOforget(context)) {
			onSSOClick();
			et_mail.setText(PermantPreferences.getSSOserver(context));
			if (getIntent().getBooleanExtra("ssoForget", false)) {
				onLogInClick();
			}
		}
	}

	private void initializeComponents() {
		tv_app_version = findViewById(R.id.tv_app_version);

		et_mail = findViewById(R.id.et_mail);
		domain_name = findViewById(R.id.domain_name);
		img_logo_2 = findViewById(R.id.img_logo_2);
		et_mail.setTypeface(Typeface.DEFAULT);
		et_password = findViewById(R.id.et_password);
		et_password.setTypeface(Typeface.DEFAULT);
		btn_signIn = findViewById(R.id.btn_signIn);
		btn_signIn.setBackgroundColor(getResources().getColor(R.color.green));
		tv_signIn = findViewById(R.id.tv_signIn);
		tv_register = findViewById(R.id.tv_register);
		tv_register.setTypeface(Typeface.DEFAULT);
		tv_haveAccount = findViewById(R.id.tv_haveAccount);
		mTvChooseServer = findViewById(R.id.tv_server_selection);
		tv_signUp = findViewById(R.id.tv_signUp);
		tv_sso = findViewById(R.id.tv_sso);
		tv_forgerPassword = findViewById(R.id.tv_forgetPassword);
		textInputLayoutPassword = findViewById(R.id.textInputPasswordWrapper);
		textInputLayoutUsername = findViewById(R.id.textInputUsernameWrapper);

		tv_sso.setOnClickListener(this);
		tv_forgerPassword.setOnClickListener(this);
		tv_signUp.setOnClickListener(this);
		tv_register.setOnClickListener(this);
		btn_signIn.setOnClickListener(this);
		mTvChooseServer.setOnClickListener(this);
		// setOnClickListener marks a view clickable, so disabling must come after the listener is
		// attached. Otherwise the button would accept taps before the text watchers enable it.
		btn_signIn.setClickable(false);
		mTvChooseServer.setClickable(true);
		tv_signIn.setEnabled(false);
		tv_register.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Only the sign-in button checks connectivity first. The other views open dialogs or
		// screens, or toggle SSO mode, without any network check.
		switch (v.getId()) {

			case R.id.btn_signIn:
				// The checks run in this order: Wi-Fi on, then mobile data on, then a real online
				// check. This lets the toast say which connection is up but not reaching the
				// internet.
				if (NetworkUtils.isWIFIOn(context)) {
					if (NetworkUtils.isOnline(context))
						onLogInClick();
					else
						Utils.showToastMsgShort(context, R.string.wifi_on_no_internet);
				} else {
					if (NetworkUtils.isMobileOn(context)) {
						if (NetworkUtils.isOnline(context))
							onLogInClick();
						else
							Utils.showToastMsgShort(context, R.string.data_on_no_internet);
					} else {
						Utils.showToastMsgShort(context, R.string.no_internet);
					}

				}
				break;
			case R.id.tv_forgetPassword:
				openForgetPasswordDialog();
				break;
			case R.id.tv_register:
				showRegistration();
				break;
			case R.id.tv_server_selection:
				onServerSelectionClick();
				break;
			case R.id.tv_sso:
				onSSOClick();
				break;
		}
	}

	private void showRegistration() {
		startActivity(new Intent(this, RegisterOrganizatonAct.class));
	}

	private void openForgetPasswordDialog() {
		DialogForgetPassword fp;
		// If an address is already typed, it is passed to the dialog so the reset form starts
		// prefilled. Otherwise the dialog opens empty.
		if (!et_mail.getText().toString().equals("")) {
			fp = new DialogForgetPassword(context, String.valueOf(et_mail.getText()));
		} else {
			fp = new DialogForgetPassword(context);
		}

		fp.show();
		// The width is set after show(). The dialog is stretched to full width, and its window may
		// be null, which the check allows for.
		Window window = fp.getWindow();
		if (window != null)
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		InputMethodManager imm =
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	private void onServerSelectionClick() {
		Intent i = new Intent(this, ObjectPicker.class);
		// The same constant serves as both the extra and the request code, so the result can be
		// matched to this picker launch.
		i.putExtra("server_url", Constants.SERVER_CODE);
		startActivityForResult(i, Constants.SERVER_CODE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume after onCreate finds count at 0 and passes. In the SSO flavour, any
		// later resume with count above 0 (for example, returning from the browser with no token
		// intent) restarts at SplashActivity and closes this screen.
		if (count > 0 && Utils.isSsoFlavour()) {
			startActivity(new Intent(LogInActivity.this, SplashActivity.class));
			finish();
		}

		String temp;
		// The label and the domain hint follow the stored server. A custom server shows "Custom",
		// and any other server shows the short name at index Utils.serverNumber. The full server
		// name is shown as a domain hint only in SSO mode.
		if (Preferences.getServerNumber(context) == Constants.CUSTOM_SERVER) {
			domain_name.setHint("Custom");
			temp = "Server: Custom";
		} else {
			temp = "Server: " +
					context.getResources().
							getStringArray(R.array.servers_short_names)[Utils.serverNumber];
			if (flag_sso) {
				domain_name.setHint("" +
						context.getResources().
								getStringArray(R.array.servers_names)[Utils.serverNumber]);
				domain_name.setVisibility(View.VISIBLE);
			} else {
				domain_name.setVisibility(View.GONE);
			}
		}
		mTvChooseServer.setText(temp);
		// The shared API client is reset and the config loader rebuilt on each resume, so a change
		// of server made while paused is picked up before the next login.
		CustomerHttpClientCall.makeAPInull();
		callConfig = null;
		callConfig = new

				InitializingConfigData(

				this, this);
		count++;
	}

	private void onLogInClick() {
		try {
			hidekeyboard();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// In regular mode the typed username and password go both into the LoginPojo body and into
		// createService, which builds the API from them.
		if (!flag_sso) {
			try {
				Crashlytics.log("onLogInClick Normal Login : " + et_mail.getText());
			} catch (Exception e) {
				e.printStackTrace();
			}

			final LoginPojo login = new LoginPojo();
			login.setUsername(et_mail.getText().toString());
			login.setPassword(et_password.getText().toString());

			api = ServiceGenerator.createService(
					context, DeclareeApi.class, et_mail.getText().toString(), et_password.getText().toString());
			try {
				DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), getString(R.string.login_in));
			} catch (Exception e) {
				e.printStackTrace();
			}
			api.doLogin(login).enqueue(new Callback<Void>() {
				@Override
				public void onResponse(@NotNull Call<Void> call, @NotNull retrofit2.Response<Void> response) {
					// A 200 response ends any pending SSO-forget state and stores the returned
					// Authorization header. callConfig then continues the flow toward
					// configCompleted.
					if (response.code() == 200) {
						PermantPreferences.setSSOforget(context, false);
						PermantPreferences.setSSOserver(context, "");
						try {
							Answers.getInstance().logCustom(new CustomEvent("Login")
									.putCustomAttribute("Email", "" + login.getUsername()));
						} catch (Exception e) {
							e.printStackTrace();
						}
						Preferences.setUserAuthorization(
								context, response.headers().get("Authorization"));
						callConfig.callConfig();
					} else if (response.code() == 401) {
						try {
							// The 401 error body is read once as text. If the server says the
							// account must use Single Sign-On, the screen switches to SSO mode and
							// explains why. Any other 401, or a failure reading the body, shows a
							// plain incorrect-login toast.
							if (response.errorBody() != null &&
									response.errorBody().string().
											contains("Please login with Single Sign-On")) {
								DialogUtils.exitProgress();
								onSSOClick();

								Utils.showMaterialDialogError(
										context, getString(R.string.login_incorrect), getString(R.string.sso_error));
							} else {
								DialogUtils.exitProgress();
								Utils.showToastMsgShort(context, getString(R.string.login_incorrect));
							}
						} catch (Exception e) {
							DialogUtils.exitProgress();
							Utils.showToastMsgShort(context, getString(R.string.login_incorrect));
						}

					} else if (response.code() == 500) {
						// For 500, 400 and other codes, a toast is shown, the progress dialog is
						// closed, and the username with the error text is logged to Crashlytics.
						Utils.showToastMsgShort(context, getString(R.string.Server_error));
						try {
							DialogUtils.exitProgress();
							Crashlytics.log("LogInActivity" + "login service failed -- " +
									login.getUsername() + " -- " +
									(response.errorBody() != null ? response.errorBody().string() : null));
							DialogUtils.exitProgress();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (response.code() == 400) {
						Utils.showToastMsgShort(context, "Bad Request");
						try {
							DialogUtils.exitProgress();
							Crashlytics.log("LogInActivity" + "login service failed -- " +
									login.getUsername() + " -- " + response.body());
							DialogUtils.exitProgress();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Utils.showToastMsgShort(context, "Error " + response.code());
						try {
							DialogUtils.exitProgress();
							Crashlytics.log("LogInActivity" + "login service failed -- " +
									login.getUsername() + " -- " +
									(response.errorBody() != null ? response.errorBody().string() : null));
							DialogUtils.exitProgress();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
					// Transport failures (no connection, timeout, proxy) land here rather than in
					// onResponse. The progress dialog is closed before showProxyError reports the
					// cause.
					try {
						Crashlytics.log("LogInActivity" + "login service failed--" +
								login.getUsername() + " -- " + t.getMessage());
						Crashlytics.logException(t.getCause());
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						DialogUtils.exitProgress();
					} catch (Exception e) {
						e.printStackTrace();
					}
					Log.d(TAG, "onFailure: " + t.getLocalizedMessage() + " -- " + t.getMessage());
					Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
				}
			});
		} else {
			try {
				Crashlytics.log("onLogInClick SSO Login : " + et_mail.getText());
			} catch (Exception e) {
				e.printStackTrace();
			}

			String url = Preferences.getServerSelected(context);
			if (url != null && url.contains("app.")) {
				url = url.replace("app", et_mail.getText().toString().trim());
				url = url + "/sso?noredirect=1&scheme=1";

			} else if (url != null && url.contains("https://")) {
				url = url.replace("https://", et_mail.getText().toString().trim() + ".");
				url = "https://" + url + "/sso?noredirect=1&scheme=1";

			} else {
				url = et_mail.getText().toString().trim() + "." + url + "/sso?noredirect=1&scheme=1";
				url = "https://" + url;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url.toString()));
			// The domain is saved before the browser opens, so a later SSO-forget reopening can
			// prefill it.
			PermantPreferences.setSSOserver(context, et_mail.getText().toString().trim());
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				try {
					Utils.showMaterialDialogMessage(
							this, getString(R.string.error_only), getString(R.string.install_browser));
				} catch (Exception ae) {
					Utils.showToastMsgShort(context, "");
					ae.printStackTrace();
				}
				Crashlytics.log("No browser found in this device");
			}
		}
	}

	private void hidekeyboard() {
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

			if (imm != null) {


				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Resetting count here keeps the onResume that follows this intent from restarting the
		// splash screen.
		count = 0;
		Log.d(TAG, "onNewIntent: ");
		handleSSOIntent(intent);
	}

	private void handleSSOIntent(Intent intent) {
		Log.d(TAG, "handleSSOIntent: ");
		Uri data = intent.getData();
		// A returning SSO redirect carries a "token" query parameter. It is stored as a "Bearer"
		// authorization and handed to callConfig, the same continuation the password login uses.
		if (data != null) {
			count = 0;
			final String token = data.getQueryParameter("token");
			if (!TextUtils.isEmpty(token)) {

				DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), getString(R.string.sso_login));

				Preferences.setUserAuthorization(context, "Bearer " + token);
				callConfig.callConfig();
			} else {


				try {
					DialogUtils.exitProgress();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Utils.showToastMsgShort(context, R.string.cant_connect_to_serve);
			}

		} else {
			// A new intent without data leaves count at 1, so the next onResume treats it as an
			// ordinary return and, in the SSO flavour, restarts at the splash screen.
			count = 1;
			try {
				DialogUtils.exitProgress();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void setupComponents() {
		tv_app_version.setText(String.format("%s", "2.2"));
		et_mail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				//nothing to be done here.
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Sign-in is enabled when the username is non-empty and a password is present, or
				// when the username is non-empty in SSO mode, where no password field is shown.
				if (!charSequence.toString().equals("") &&
						et_password.getText().toString().length() > 0) {
					btn_signIn.setClickable(true);
					tv_signIn.setEnabled(true);
				} else if (!charSequence.toString().equals("") && flag_sso) {
					btn_signIn.setClickable(true);
					tv_signIn.setEnabled(true);
				} else {
					btn_signIn.setClickable(false);
					tv_signIn.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
				//nothing to be done here.
			}
		});
		et_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				//nothing to be done here.
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!charSequence.toString().equals("") &&
						et_mail.getText().toString().length() > 0) {
					btn_signIn.setClickable(true);
					tv_signIn.setEnabled(true);
				} else {
					btn_signIn.setClickable(false);
					tv_signIn.setEnabled(false);
				}

				// The forgot-password link is shown only while the password field is empty.
				if (!charSequence.toString().equals("")) {
					tv_forgerPassword.setVisibility(View.GONE);
				} else {
					tv_forgerPassword.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void afterTextChanged(Editable editable) {
				//nothing to be done here.
			}
		});
		et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int id, KeyEvent event) {
				// Only an editor action id of 2 with both fields filled starts a login, after an
				// online check. Any other action moves focus back to the username field. Returning
				// false lets the default editor handling run as well.
				if (id == 2) {
					if ((et_mail.length() > 0) && (et_password.length() > 0)) {
						if (NetworkUtils.isOnline(context))
							onLogInClick();
						else
							Utils.showToastMsgShort(context, R.string.no_internet);
					}
				} else {
					et_mail.requestFocus();
				}
				return false;
			}
		});
	}

	/**
	 * The method toggles between SSO and regular mode, clearing both fields each time. Clearing
	 * triggers the text watchers, which disable sign-in until new input arrives.
	 */
	private void onSSOClick() {


		if (!flag_sso) {
			if (Preferences.getServerNumber(context) == Constants.CUSTOM_SERVER)
				domain_name.setHint("Custom");
			else
				domain_name.setHint("" + context.getResources().
						getStringArray(R.array.servers_names)[Utils.serverNumber]);

			domain_name.setVisibility(View.VISIBLE);
			flag_sso = true;
			et_mail.setText("");
			et_password.setText("");
			et_password.setVisibility(View.GONE);
			tv_forgerPassword.setVisibility(View.GONE);
			tv_haveAccount.setVisibility(View.GONE);
			tv_signUp.setVisibility(View.GONE);
			// In SSO mode the username field takes a domain, and the password field is hidden.
			textInputLayoutUsername.setHint(getString(R.string.Domain));
			tv_sso.setText(getString(R.string.regularLogin));
		} else {
			domain_name.setVisibility(View.GONE);
			flag_sso = false;
			et_password.setVisibility(View.VISIBLE);
			tv_haveAccount.setVisibility(View.GONE);
			tv_signUp.setVisibility(View.GONE);
			et_mail.setText("");
			et_password.setText("");
			tv_forgerPassword.setVisibility(View.VISIBLE);
			textInputLayoutUsername.setHint(getString(R.string.username));
			textInputLayoutPassword.setHint(getString(R.string.Password));
			tv_sso.setText(getString(R.string.sso));

		}
	}

	@Override
	public void configCompleted(OrganizationResponse organizationResponse) {
		Preferences.setIsUserLogIn(context, true);
		Preferences.setMigrationCompleted(context, true);
		if (Preferences.getOriginalUser(context) <= 0) {
			Preferences.setOriginalUser(context, Preferences.getCurrentUser(context));
		}
		// The FCM token fetch completes asynchronously and only on success. Its token is stored
		// and registered with the server, independent of the delayed navigation below.
		FirebaseInstanceId.getInstance().getInstanceId().
				addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
					@Override
					public void onSuccess(InstanceIdResult instanceIdResult) {
						String token = instanceIdResult.getToken();
						Log.d(TAG, "FCM - > " + token);
						Preferences.setFCMtoken(context, token);
						registerPhone(token);
					}

				});

		// The login count defaults to 0 if it cannot be read. Either way the count is sent to the
		// server log, so 0 is reported as a fresh install. The count is then stored incremented.
		int loginCount = 0;
		try {
			loginCount = Preferences.getLoginCount(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (loginCount == 0) {
			Utils.sendLogToServer(context, "Login Logout Details\n\nUser " +
					Utils.getUserMail(context) + " has just logged in from a fresh install");
		} else {
			Utils.sendLogToServer(context, "Login Logout Details\n\nUser " +
					Utils.getUserMail(context) + " has just logged in " + loginCount + " times");
		}
		Preferences.setLoginCount(context, ++loginCount);
		Handler handler = new Handler();
		// After 5000 ms the progress dialog is closed and MainActivity starts in a cleared task,
		// so back cannot return to login. This also gives the token registration time to start.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					DialogUtils.exitProgress();
					Utils.crashlyticsLog("User moving to main activity");
					Intent i = new Intent(LogInActivity.this, MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					Crashlytics.logException(e);
				}
			}
		}, 5000);
	}

	/**
	 * The idling resources are created lazily on first request, for Espresso tests to wait on.
	 */
	public IdlingResource getIdlingResource() {
		if (mIdlingResource == null) {
			mIdlingResource = new SimpleIdlingResource();
		}
		return mIdlingResource;
	}

	public IdlingResourceTwo getIdlingResource2() {
		if (mIdlingResource2 == null) {
			mIdlingResource2 = new IdlingResourceTwo();
		}
		return mIdlingResource2;
	}

	@Override
	public void onBackPressed() {
		// Utils.LOCK is reset to 0 before the default back handling closes the screen.
		Utils.LOCK = 0;
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	private void registerPhone(final String token) {
		api = CustomerHttpClientCall.getApi(this);
		final String id = Constants.getDeviceUUID(this);
		RegisterPhone registerPhone = new RegisterPhone();
		Phone phone = new Phone();
		phone.setAppname(getString(R.string.app_name));
		phone.setAppversion(Constants.getAppVersion(this));
		phone.setDeviceuid(id);
		phone.setDevicename("android");
		phone.setDevicemodel(android.os.Build.MODEL);
		phone.setDeviceversion(String.valueOf(Build.VERSION.SDK_INT));
		phone.setPushalert("enabled");
		phone.setPushbadge("enabled");
		phone.setPushsound("enabled");
		phone.setFcm_token(token);
		registerPhone.setPhone(phone);
		// The device details and FCM token are posted with the authorization saved during login. A
		// 400 response is logged as updated, just like 200 and 201.
		api.registerPhone(Preferences.getUserAuthorization(this), registerPhone).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
				if (response.code() == 200 || response.code() == 201 || response.code() == 400) {
					Log.d(TAG, "FCM token updated");
				}
			}

			@Override
			public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
				// A failure is logged to Crashlytics and reported with the application context,
				// because this screen may already have finished by then.
				Log.e(TAG, "FCM onFailure: ", t);
				Crashlytics.logException(t);
				Utils.showProxyError(
						getApplicationContext(), t.getCause(), t.getMessage(), null);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check avoids unregistering twice. Registration happens in onCreate, and this pairs
		// with it.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(LoginPojo loginPojo) {
		try {
			DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), getString(R.string.register));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (loginPojo != null) {
			if (!TextUtils.isEmpty(loginPojo.getUsername()) && !TextUtils.isEmpty(loginPojo.getPassword())) {
				et_mail.setText(loginPojo.getUsername());
				et_password.setText(loginPojo.getPassword());
				onLogInClick();
			} else {
				try {
					DialogUtils.exitProgress();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			Utils.showToastMsgShort(context, "" + context.getResources().
					getString(R.string.email_validation_alert_msg));
		}
	}
}
