/*
 * Shows a PIN screen in one of three modes, chosen from the launching intent's extras. JUST_LOCK
 * checks the stored passcode to unlock. ASK_PIN checks it and then, in the same screen, lets the
 * user set a new one. NO_PIN enters and confirms a new passcode. onCreate reads the organization's
 * configured passcode length, sizes the fields, resolves the mode and calls setupMode to show the
 * matching fields. btn_submitOnClick, reached from the submit button or the keyboard's done/enter
 * action, acts on whatever mode is current. The wrong-attempt counter survives activity recreation
 * through the saved instance state.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

public class SetPinTwo extends DeclareeAppCompactActivity {

    /**
     * Receives the new PIN; only visible in NO_PIN mode, together with et_pin_confirm.
     */
    private EditText et_pin;
    private EditText et_pin_confirm;
    /**
     * Receives the existing passcode in the JUST_LOCK and ASK_PIN verify modes.
     */
    private EditText et_old_pin;

    private Button btn_clear;
    private Button btn_submit;

    private ImageView iv_fingerprint;


    String pin;
    String confirmPin;
    private Context context;
    /**
     * When true, onBackPressed shows a toast instead of leaving; setupMode turns it on for the
     * verify modes.
     */
    private boolean disableBackPress;
    private TextView tv_pin_note;

    private static final String KEY_NAME = "declaree";
    private long orgId;
    private int mode;
    /**
     * Counts failed verify attempts; the fifth wrong entry (count 5, which is > 4) triggers the
     * lockout branch.
     */
    private int wrongCount = 0;
    /**
     * Required length of a new PIN; replaced in onCreate with the organization's configured
     * length.
     */
    private int maxLength = 4;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the counter so rotating the device does not reset the number of failed
        // attempts.
        if (savedInstanceState != null) {
            wrongCount = savedInstanceState.getInt("wrongCount", 0);
        }
        setContentView(R.layout.activity_set_pin);
        context = this;
        // Must be read before setPinLength(0), which compares the stored passcode length against
        // it.
        maxLength = Preferences.getPasscodeLength(context, Preferences.getSelectedOrganization(context));
        Crashlytics.log(getClass().getSimpleName());
        findViews();
        // Runs after findViews because it sets length filters on the three fields.
        setPinLength(0);
        orgId = Preferences.getSelectedOrganization(getApplicationContext());
        registerEvent();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The ASK_PIN extra selects verify-then-change mode only when its value is the string
            // "ASK_PIN".
            if (extras.get("ASK_PIN") != null) {
                if (extras.get("ASK_PIN") != null) {
                    if (extras.get("ASK_PIN").equals("ASK_PIN")) {
                        mode = Constants.ASK_PIN;
                    }
                }
            }
            // Checked after ASK_PIN, so a JUST_LOCK extra equal to "JUST_LOCK" overrides it if
            // both are present.
            if (extras.get("JUST_LOCK") != null) {
                if (extras.get("JUST_LOCK").equals("JUST_LOCK")) {
                    mode = Constants.JUST_LOCK;
                    et_old_pin.requestFocus();
                }
            }
            if (extras.get("JUST_LOCK") != null) {
                // The same JUST_LOCK key can instead carry "NO_PIN" to open straight into new-PIN
                // entry.
                if (extras.get("JUST_LOCK").equals("NO_PIN")) {
                    mode = Constants.NO_PIN;
                }
            }
        } else
            mode = Constants.NO_PIN;

        // Must run after the mode is resolved, since it chooses visible fields and back-press
        // blocking from it.
        setupMode();
        Utils.changeStatusBarColor(getWindow());
    }

    /**
     * initialize all layout UI using findViewById..
     **/

    private void findViews() {

        et_pin = findViewById(R.id.et_pin);
        et_pin_confirm = findViewById(R.id.et_pin_confirm);
        et_old_pin = findViewById(R.id.et_old_pin);

        btn_clear = findViewById(R.id.btn_clear);
        btn_submit = findViewById(R.id.btn_submit);

        iv_fingerprint = findViewById(R.id.iv_fingerprint);
        tv_pin_note = findViewById(R.id.tv_pin_note);
    }


    /**
     * Register all event for UI component
     **/
    private void registerEvent() {
        // The keyboard's done, search or enter on the confirm field submits just like the button;
        // et_pin has no such listener.
        et_pin_confirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    btn_submitOnClick();
                    return true;
                }
                return false;

            }
        });

        et_old_pin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    btn_submitOnClick();
                    return true;
                }
                return false;

            }
        });

        // Clears only the two new-PIN fields, not the old-PIN field.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pin.setText("");
                et_pin_confirm.setText("");
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_submitOnClick();
            }
        });

    }

    /**
     * Submit button click event on every mode..
     **/
    private void btn_submitOnClick() {
        // JUST_LOCK: the entry is compared with the passcode stored for orgId.
        if (mode == Constants.JUST_LOCK) {
            if (et_old_pin.getText() == null || et_old_pin.getText().toString().equals("")) {
                Utils.showToastMsgShort(context, R.string.plz_enter_pin);
            } else {
                if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                    // Cleared first because onBackPressed refuses to leave while it is true;
                    // RESULT_OK is set before leaving so the caller sees success.
                    disableBackPress = false;
                    hidekeyboard();
                    setResult(RESULT_OK);
                    onBackPressed();
                    Utils.LOCK = 0;
                } else {
                    // On a mismatch the field is emptied. After the fifth failure the user is
                    // logged out and the stored passcode is deactivated and blanked for the
                    // selected organization.
                    et_old_pin.setText("");
                    wrongCount++;
                    if (wrongCount > 4) {
                        Utils.showToastMsgShort(this, R.string.log_off_pin);
                        IntentUtil.passcodeErrorLogout(context);
                        Utils.LOCK = 0;
                        Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                        Preferences.setPasscode(context, "", Preferences.getSelectedOrganization(context));
                    } else {
                        Utils.showToastMsgShort(this, R.string.incorrect_pin);
                    }
                }
            }

        } else if (mode == Constants.ASK_PIN) {
            if (et_old_pin.getText() == null || et_old_pin.getText().toString().equals("")) {
                Utils.showToastMsgShort(context, R.string.plz_enter_pin);
            } else {
                if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                    // ASK_PIN success switches to NO_PIN and reruns setupMode, so the same screen
                    // now shows the new-PIN fields; wrongCount is not reset.
                    mode = Constants.NO_PIN;
                    hidekeyboard();
                    disableBackPress = false;
                    setupMode();

                } else {
                    et_old_pin.setText("");
                    wrongCount++;
                    // Same five-failure threshold, but this branch shows the wrong-login dialog
                    // and stores null as the passcode.
                    if (wrongCount > 4) {
                        Utils.showToastMsgShort(this, R.string.log_off_pin);
                        IntentUtil.showWrongLoginDialog(context);
                        Utils.LOCK = 0;
                        Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                        Preferences.setPasscode(context, null, Preferences.getSelectedOrganization(context));
                    } else {
                        Utils.showToastMsgShort(this, R.string.incorrect_pin);
                    }
                }
            }

        } else {
            // NO_PIN path: each check returns early with a toast. Both entries must be non-empty
            // and exactly maxLength long; for example, with maxLength 4, "123" is rejected.
            if (et_pin.getText() == null || et_pin.getText().toString().equals("")) {
                et_pin.requestFocus();
                Utils.showToastMsgShort(context, R.string.enter_new_pin);
                return;

            }
            pin = et_pin.getText().toString();
            if (pin.length() != maxLength) {
                Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);
                return;
            }
            if (et_pin_confirm.getText() == null || et_pin_confirm.getText().toString().equals("")) {
                et_pin_confirm.requestFocus();
                Utils.showToastMsgShort(context, R.string.plz_confirm_pin);
                return;
            }
            confirmPin = et_pin_confirm.getText().toString();
            if (confirmPin.length() != maxLength) {
                Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);
                return;
            }

            // Only matching entries go on to the guessable-PIN check; a mismatch just shows a
            // toast and keeps the fields.
            if (pin.equals(confirmPin)) {

                // Reject trivially guessable passcodes

                if (pin.equals("0000") || pin.equals("1111") || pin.equals("2222") || pin.equals("3333")
                        || pin.equals("4444") || pin.equals("5555") || pin.equals("6666") || pin.equals("7777")
                        || pin.equals("8888") || pin.equals("9999")|| pin.equals("1234")) {
                    // Shows the warning and clears both fields at once; the dialog's OK button
                    // returns focus to et_pin for a new attempt.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SetPinTwo.this)
                            .setCancelable(true)
                            .setMessage(R.string.simple_passcode)
                            .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    et_pin.requestFocus();

                                }
                            });
                    builder.show();
                    et_pin.setText("");
                    et_pin_confirm.setText("");
                    pin = "";
                    confirmPin = "";
                } else {
                    // Accepted PIN: fields are emptied, the passcode is saved and then marked
                    // active for the selected organization, and the activity finishes with
                    // RESULT_OK.
                    Utils.showToastMsgShort(SetPinTwo.this, "Success");
                    btn_clear.callOnClick();
                    Utils.LOCK = 0;
                    hidekeyboard();
                    Preferences.setPasscode(getApplicationContext(), String.valueOf(pin), Preferences.getSelectedOrganization(context));
                    Preferences.setPasscodeActive(getApplicationContext(), true, Preferences.getSelectedOrganization(context));
                    setResult(RESULT_OK);
                    finish();
                }

            } else {
                Utils.showToastMsgShort(SetPinTwo.this, R.string.pin_no_match);
            }
        }
    }


    /**
     * With i == 0, the fields are sized to the stored passcode's length, falling back to maxLength
     * if reading it throws. Both branches of the comparison apply passlen, because the else branch
     * runs only when maxLength equals it. Any other i re-reads the configured length into
     * maxLength. For example, a stored 4-digit passcode with a configured length of 6 gives
     * 4-character verify fields, then 6 after switching to NO_PIN.
     */
    private void setPinLength(int i) {
        if (i == 0) {
            int passlen;
            try {
                passlen = Preferences.getPasscode(context, Preferences.getSelectedOrganization(context)).length();
            } catch (Exception e) {
                passlen = maxLength;
            }

            if (maxLength != passlen) {
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passlen)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passlen)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passlen)});
            } else {
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            }
        } else {
            maxLength = Preferences.getPasscodeLength(context, Preferences.getSelectedOrganization(context));
            et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        }
    }

    /**
     * Set layout visibility according to the current mode (ASK_PIN, JUST_LOCK or NO_PIN).
     **/
    private void setupMode() {
        // Verify modes: only the old-PIN field, the fingerprint icon and the note are shown, and
        // back is blocked until the passcode is entered.
        if (mode == Constants.ASK_PIN || mode == Constants.JUST_LOCK) {
            et_old_pin.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard open so the user can type immediately.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            et_pin.setVisibility(View.GONE);
            et_pin_confirm.setVisibility(View.GONE);
            et_old_pin.setVisibility(View.VISIBLE);
            iv_fingerprint.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.GONE);
            disableBackPress = true;
            et_old_pin.requestFocus();
            tv_pin_note.setVisibility(View.VISIBLE);
        } else if (mode == Constants.NO_PIN) {
            // Resizes the fields to the configured length, which may differ from the length of the
            // passcode just verified.
            setPinLength(1);
            et_pin.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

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
        // ASK_PIN always allows leaving even though disableBackPress is true, and it does not
        // reset Utils.LOCK.
        if (mode == Constants.ASK_PIN) {
            super.onBackPressed();
            return;
        }
        // In other modes leaving resets Utils.LOCK; while blocked (JUST_LOCK verify) a toast asks
        // for the PIN instead.
        if (!disableBackPress) {
            Utils.LOCK = 0;
            super.onBackPressed();
        } else
            Utils.showToastMsgShort(context, R.string.enter_pin);
    }

    /**
     * Hides the keyboard using the focused view's window token; does nothing if no view has focus.
     */
    private void hidekeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and read back in onCreate, keeping the lockout threshold across recreation.
        outState.putInt("wrongCount", wrongCount);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns focus to the old-PIN field when the screen comes back during verification.
        if (mode == Constants.JUST_LOCK || mode == Constants.ASK_PIN)
            et_old_pin.requestFocus();

    }


}
