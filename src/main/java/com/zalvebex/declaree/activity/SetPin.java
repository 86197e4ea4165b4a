/*
 * Activity that either checks the user's existing PIN (or fingerprint) before letting them
 * continue, or collects a new PIN twice and stores it for the selected organization. onCreate
 * picks a mode from the intent extras, setupMode shows the fields for that mode, and
 * btn_submitOnClick validates input according to the same mode. The fingerprint callbacks follow
 * the same paths as a correct PIN. Failed attempts are counted across activity recreation, and
 * more than four of them wipe the stored passcode. Fingerprint listening runs only between
 * onResume and onPause.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.SuccessAuth;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;

public class SetPin extends DeclareeAppCompactActivity implements SuccessAuth, FingerPrintAuthCallback {

    /**
     * Counts failed old-PIN entries. It is saved in onSaveInstanceState and restored in onCreate,
     * so recreating the screen does not reset it. The fifth wrong entry (count 5, which is > 4)
     * triggers the reset path.
     */
    private int wrongCount = 0;
    private int mode;
    private Button btn_clear;
    private Button btn_submit;
    private Context context;
    private EditText et_pin, et_pin_confirm, et_old_pin;
    /**
     * Required length of a new PIN. The default of 4 is replaced in onCreate from the
     * organization's passcode-length preference, and reloaded again by setPinLength(1).
     */
    private int maxLength = 4;
    /**
     * Set true by setupMode in the verify modes, so back shows a toast instead of leaving. It is
     * cleared once a PIN or fingerprint is accepted.
     */
    private boolean disableBackPress;
    private FingerPrintAuthHelper mFingerPrintAuthHelper;
    private ImageView iv_fingerprint;
    private TextView tv_pin_note, textView;
    /**
     * Read once in onCreate and used only to fetch the stored passcode for comparison; other calls
     * re-read the selected organization each time.
     */
    private long orgId;
    String pin;
    String confirmPin;
    private String TAG=getClass().getSimpleName();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            wrongCount = savedInstanceState.getInt("wrongCount", 0);
        }
        setContentView(R.layout.activity_set_pin);
        context = SetPin.this;
        // Must be loaded before setPinLength(0), which compares it against the stored passcode's
        // length.
        maxLength = Preferences.getPasscodeLength(context, Preferences.getSelectedOrganization(context));
        Crashlytics.log(getClass().getSimpleName());
        findViews();
        // The helper is only built here; authentication starts in onResume.
        mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(context, this);
        // Runs after findViews because it installs length filters on the three fields.
        setPinLength(0);
        orgId = Preferences.getSelectedOrganization(getApplicationContext());
        registerEvent();
        // The checks run in order, so a later match wins: extras carrying both ASK_PIN and
        // JUST_LOCK end in JUST_LOCK mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.get("ASK_PIN") != null) {
                if (bundle.get("ASK_PIN") != null && bundle.get("ASK_PIN").equals("ASK_PIN")) {
                    mode = Constants.ASK_PIN;
                }
            }
            if (bundle.get("JUST_LOCK") != null) {
                if (bundle.get("JUST_LOCK") != null && bundle.get("JUST_LOCK").equals("JUST_LOCK")) {
                    mode = Constants.JUST_LOCK;
                    et_old_pin.requestFocus();
                }
            }
            if (bundle.get("JUST_LOCK") != null) {
                // A JUST_LOCK extra whose value is "NO_PIN" selects new-PIN entry instead of
                // locking.
                if (bundle.get("JUST_LOCK") != null && bundle.get("JUST_LOCK").equals("NO_PIN")) {
                    mode = Constants.NO_PIN;
                }
            }
        } else {
            mode = Constants.NO_PIN;
        }
        // Applied only after the mode is final, since it decides which fields and buttons are
        // visible.
        setupMode();
        Utils.changeStatusBarColor(getWindow());
    }

    private void findViews() {
        et_pin = (EditText) findViewById(R.id.et_pin);
        et_pin_confirm = (EditText) findViewById(R.id.et_pin_confirm);
        et_old_pin = (EditText) findViewById(R.id.et_old_pin);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        iv_fingerprint = (ImageView) findViewById(R.id.iv_fingerprint);
        tv_pin_note = (TextView) findViewById(R.id.tv_pin_note);
        textView = (TextView) findViewById(R.id.tv_extra_info);
    }

    private void registerEvent() {
        // The IME Done or Search action, or an Enter key-down, submits from the confirm field.
        // et_pin has no such listener, so Enter there does not submit.
        et_pin_confirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    btn_submitOnClick();
                    return true;
                }
                return false;
            }
        });

        et_old_pin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    btn_submitOnClick();
                    return true;
                }
                return false;
            }
        });

        // Clears only the two new-PIN fields; the old-PIN field is left untouched.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pin.setText("");
                et_pin_confirm.setText("");
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_submitOnClick();
            }
        });
    }

    private void btn_submitOnClick() {
        // Branches on mode: JUST_LOCK and ASK_PIN verify the stored passcode, and any other mode
        // sets a new one.
        if (mode == Constants.JUST_LOCK) {
            if (et_old_pin.getText() != null && !et_old_pin.getText().toString().equals("")) {
                if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                    // disableBackPress is cleared before onBackPressed so the call actually closes
                    // the screen rather than showing the enter-PIN toast. The result is set first
                    // so the caller receives RESULT_OK.
                    disableBackPress = false;
                    hidekeyboard();
                    setResult(RESULT_OK);
                    onBackPressed();
                    // A lock preference of "1" is reset to "0" after a correct PIN.
                    if (Preferences.getUtilsLock(context) != null && Preferences.getUtilsLock(context).equals("1")) {
                        Preferences.setUtilsLock(context, "0");
                    }
                    Utils.LOCK = 0;

                } else {
                    et_old_pin.setText("");
                    wrongCount++;
                    // After the fifth failure in JUST_LOCK mode, the passcode is deactivated,
                    // stored as an empty string, and the user is logged out.
                    if (wrongCount > 4) {
                        Utils.showToastMsgShort(SetPin.this, R.string.log_off_pin);
                        Utils.LOCK = 0;
                        Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                        Preferences.setPasscode(context, "", Preferences.getSelectedOrganization(context));
                        IntentUtil.passcodeErrorLogout(context);
                    } else {
                        Utils.showToastMsgShort(SetPin.this, R.string.incorrect_pin);
                    }
                }
            } else {
                Utils.showToastMsgShort(context, R.string.plz_enter_pin);
            }
        } else if (mode == Constants.ASK_PIN) {
            if (et_old_pin.getText() != null && !et_old_pin.getText().toString().equals("")) {
                if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                    // A correct PIN in ASK_PIN mode does not finish the screen; it switches the
                    // same activity to new-PIN entry. wrongCount is not reset.
                    mode = Constants.NO_PIN;
                    hidekeyboard();
                    disableBackPress = false;
                    setupMode();
                } else {
                    et_old_pin.setText("");
                    wrongCount++;
                    // After the fifth failure in ASK_PIN mode, the passcode is deactivated and
                    // stored as null, and a dialog is shown instead of logging out.
                    if (wrongCount > 4) {
                        Utils.showToastMsgShort(SetPin.this, R.string.log_off_pin);
                        Utils.LOCK = 0;
                        Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                        Preferences.setPasscode(context, null, Preferences.getSelectedOrganization(context));
                        IntentUtil.showWrongLoginDialog(SetPin.this);
                    } else {
                        Utils.showToastMsgShort(SetPin.this, R.string.incorrect_pin);
                    }
                }
            } else {
                Utils.showToastMsgShort(context, R.string.plz_enter_pin);
            }
        } else {
            if (et_pin.getText() != null && !et_pin.getText().toString().equals("")) {
                pin = et_pin.getText().toString();
                // Both entries must be exactly maxLength characters. For example, with maxLength 4
                // and input "123", the toast shows the pin_len_err text followed by " 4" and
                // nothing is saved.
                if (pin.length() != maxLength) {
                    Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);
                    return;
                }
                if (et_pin_confirm.getText() != null && !et_pin_confirm.getText().toString().equals("")) {
                    confirmPin = et_pin_confirm.getText().toString();
                    if (confirmPin.length() != maxLength) {
                        Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);
                        return;
                    }
                    if (pin.equals(confirmPin)) {
                        // Reject trivial PINs (repeated digits and simple sequences)
                        if (pin.equals("0000") || pin.equals("1111") || pin.equals("2222") || pin.equals("3333") ||
                                pin.equals("4444") || pin.equals("5555") || pin.equals("6666") || pin.equals("7777") ||
                                pin.equals("8888") || pin.equals("9999") || pin.equals("1234") || pin.equals("12345") ||
                                pin.equals("23456") || pin.equals("34567") || pin.equals("45678") || pin.equals("56789") ||
                                pin.equals("67890") || pin.equals("09876") || pin.equals("98765") || pin.equals("87654") ||
                                pin.equals("76543") || pin.equals("65432") || pin.equals("54321") || pin.equals("00000") ||
                                pin.equals("11111") || pin.equals("22222") || pin.equals("33333") || pin.equals("44444") ||
                                pin.equals("55555") || pin.equals("66666") || pin.equals("77777") || pin.equals("88888") ||
                                pin.equals("99999")
                                ) {
                            // A trivial PIN opens a dialog and clears both fields and both cached
                            // strings, so the user stays on this screen to choose again.
                            final AlertDialog.Builder simplePinDialog = new AlertDialog.Builder(SetPin.this)
                                    .setCancelable(true)
                                    .setMessage(R.string.simple_passcode)
                                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            et_pin.requestFocus();
                                        }
                                    });
                            simplePinDialog.show();
                            et_pin.setText("");
                            et_pin_confirm.setText("");
                            pin = "";
                            confirmPin = "";
                        } else {
                            Utils.showToastMsgShort(SetPin.this, R.string.success);
                            // Reuses the clear button's listener to empty the fields. The PIN and
                            // its active flag are then saved for the currently selected
                            // organization before finishing with RESULT_OK.
                            btn_clear.callOnClick();
                            Utils.LOCK = 0;
                            hidekeyboard();
                            Preferences.setPasscode(getApplicationContext(), String.valueOf(pin), Preferences.getSelectedOrganization(context));
                            Preferences.setPasscodeActive(getApplicationContext(), true, Preferences.getSelectedOrganization(context));
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        Utils.showToastMsgShort(SetPin.this, R.string.pin_no_match);
                    }
                } else {
                    // A missing confirmation moves focus to the confirm field so the user can type
                    // it next.
                    et_pin_confirm.requestFocus();
                    Utils.showToastMsgShort(context, R.string.plz_confirm_pin);
                }
            } else {
                et_pin.requestFocus();
                Utils.showToastMsgShort(context, R.string.enter_new_pin);
            }
        }
    }

    /**
     * Phase 0 sizes the fields to fit the stored passcode; any other phase sizes them to the
     * configured new-PIN length.
     */
    private void setPinLength(int phase) {
        int passcodeLength = this.maxLength;
        if (phase == 0) {
            int length = 0;
            // If reading the stored passcode's length throws, the code falls back to maxLength,
            // which leaves all filters at maxLength.
            try {
                length = Preferences.getPasscode(context, Preferences.getSelectedOrganization(context)).length();
            } catch (Exception e) {
                length = this.maxLength;
            }
            // Lets a PIN saved under a different length setting still be typed in full. For
            // example, a stored "12345" with maxLength 4 caps all three fields at 5.
            if (maxLength != length) {
                passcodeLength = length;
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passcodeLength)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passcodeLength)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passcodeLength)});
            } else {
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passcodeLength)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        } else {
            // Re-reads the preference so new-PIN validation in btn_submitOnClick uses the current
            // organization's length.
            this.maxLength = Preferences.getPasscodeLength(context, Preferences.getSelectedOrganization(context));
            et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    @Override
    public void success() {
        if (mode == Constants.JUST_LOCK) {
            Utils.LOCK = 0;
            finish();
        } else {
            Utils.LOCK = 0;
            mode = Constants.NO_PIN;
            setupMode();
        }
    }

    private void setupMode() {
        // Verify modes show only the old-PIN field and the fingerprint icon, and block back.
        // New-PIN mode shows both new fields, reloads the length, and allows back.
        if (mode == Constants.ASK_PIN || mode == Constants.JUST_LOCK) {
            et_old_pin.requestFocus();
            (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            et_pin.setVisibility(View.GONE);
            et_pin_confirm.setVisibility(View.GONE);
            et_old_pin.setVisibility(View.VISIBLE);
            iv_fingerprint.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.GONE);
            disableBackPress = true;
            et_old_pin.requestFocus();
            tv_pin_note.setVisibility(View.VISIBLE);
        } else if (mode == Constants.NO_PIN) {
            setPinLength(1);
            et_pin.requestFocus();
            (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            et_pin.setVisibility(View.VISIBLE);
            et_pin_confirm.setVisibility(View.VISIBLE);
            et_old_pin.setVisibility(View.GONE);
            iv_fingerprint.setVisibility(View.GONE);
            btn_clear.setVisibility(View.VISIBLE);
            tv_pin_note.setVisibility(View.GONE);
            disableBackPress = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (mode == Constants.ASK_PIN) {
            super.onBackPressed();
            return;
        }
        if (!disableBackPress) {
            Utils.LOCK = 0;
            super.onBackPressed();
        } else {
            Utils.showToastMsgShort(context, R.string.enter_pin);
        }
    }

    private void hidekeyboard() {
        // Only hide the keyboard when some view has focus
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // Hiding needs the window token of the focused view, so there is nothing to hide
                // without one.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from starting fingerprint authentication is only printed, leaving PIN
        // entry usable.
        try {
            mFingerPrintAuthHelper.startAuth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Focus goes back to the old-PIN field in both verify modes each time the screen resumes.
        if (mode == Constants.JUST_LOCK) {
            et_old_pin.requestFocus();
        } else if (mode == Constants.ASK_PIN) {
            et_old_pin.requestFocus();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so the failure count survives recreation.
        outState.putInt("wrongCount", wrongCount);
    }

    @Override
    public void onNoFingerPrintHardwareFound() {
        // Without fingerprint hardware, the icon is hidden and the reason is shown in the
        // extra-info text.
        iv_fingerprint.setVisibility(View.GONE);
        textView.setText(R.string.fingerprint_support);

    }

    @Override
    public void onNoFingerPrintRegistered() {
        // The same handling applies when no fingerprint is enrolled, with a different message.
        iv_fingerprint.setVisibility(View.GONE);
        textView.setText(R.string.register_fingerprint);
    }

    @Override
    public void onBelowMarshmallow() {

    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        if (mode != Constants.JUST_LOCK) {
            mode = Constants.NO_PIN;
            hidekeyboard();
            disableBackPress = false;
            setupMode();
        } else {
            disableBackPress = false;
            hidekeyboard();
            setResult(RESULT_OK);
            onBackPressed();
            Utils.LOCK = 0;
        }
    }

    @Override
    public void onAuthFailed(int i, String s) {
        // A failed fingerprint is only logged and does not count toward wrongCount.
        Log.d(TAG, "onAuthFailed: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the helper so it does not keep listening while the activity is not in the
        // foreground; onResume starts it again.
        mFingerPrintAuthHelper.stopAuth();
    }
}
