/*
 * Collects an email address and asks the server to send a password reset mail for it. onCreate
 * inflates the layout and wires both the keyboard Done action and the OK text to onOkClicked.
 * onOkClicked checks connectivity and the address, then enqueues a Retrofit call. Its callback
 * maps the status code to a toast and, for known outcomes, closes the dialog. An address passed to
 * the constructor is prefilled.
 */
package com.zalvebex.declaree.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.ServiceGenerator;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogForgetPassword extends Dialog implements DialogInterface.OnClickListener {
    private EditText mEdtEmail;
    private TextView mTvOk;
    /**
     * Stays empty unless the email constructor is used, and an empty value leaves the field blank.
     */
    private String email="";

    public DialogForgetPassword(@NonNull Context context) {
        super(context);
    }

    public DialogForgetPassword(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogForgetPassword(Context context, String email) {
        super(context);
        this.email = email;
    }

    protected DialogForgetPassword(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forget_password);

        mTvOk = (TextView) findViewById(R.id.tv_ok);
        mEdtEmail = (EditText) findViewById(R.id.Et_email_id);
        // Both triggers share one path and one error handling: any exception before the call is
        // enqueued shows the server error toast.
        mEdtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for Done consumes that action; other actions fall through to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        onOkClicked();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToastMsgShort(getContext(), R.string.server_error);
                    }
                    return true;
                }
                return false;
            }
        });
        if(!email.equals("")){
            mEdtEmail.setText(email);
        }


        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onOkClicked();
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToastMsgShort(getContext(), R.string.server_error);
                }
            }
        });
        super.onCreate(savedInstanceState);
    }

    private void onOkClicked() {
        // Checks run in order, and each returns early with its own toast: no network, no text,
        // then an address that Utils.isEmailValid rejects.
        if (!NetworkUtils.isOnline(getContext())) {
            Utils.showToastMsgShort(getContext(), getContext().getString(R.string.net_failed));
            return;

        }
        if (mEdtEmail.getText() == null) {
            Utils.showToastMsgShort(getContext(), R.string.enter_email);
            return;
        }

        if (!Utils.isEmailValid(mEdtEmail.getText().toString())) {
            Utils.showToastMsgShort(getContext(), R.string.enter_valid_email);
            return;
        }
        Utils.crashlyticsLog("FORGET PASSWORD-> "+mEdtEmail.getText().toString());
        try {
            // toggleSoftInput flips the keyboard's visibility, so a keyboard left open from typing
            // is closed before the request. A failure here is only logged.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        // ask the server to send a password reset mail
        DeclareeApi declareeApi = ServiceGenerator.createForgetPasswordService(getContext(), DeclareeApi.class);
        // The text is read again here, so the address sent is whatever the field holds at the
        // moment of the tap.
        Call<ResponseBody> changePassword = declareeApi.getPassword(mEdtEmail.getText().toString());
        changePassword.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                // 200 and 204 both count as success. The dialog closes on 200, 204, 400 and 404,
                // while any other code keeps it open so the user can retry.
                if (response.code() == 200 || response.code() == 204) {
                    dismiss();
                    Utils.showToastMsgShort(getContext(), R.string.check_email_pwd);
                } else if (response.code() == 400) {
                    // password is valid
                    dismiss();
                    Utils.showToastMsgShort(getContext(), R.string.pwd_nt_expired);
                } else if (response.code() == 404) {
                    dismiss();
                    Utils.showToastMsgShort(getContext(), R.string.user_email_nt_Exist);
                } else {
                    Utils.showToastMsgShort(getContext(), R.string.server_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A transport failure leaves the dialog open and passes the cause and message to
                // Utils.showProxyError.
                Utils.showProxyError(getContext(), t.getCause(), t.getMessage(), null);
            }
        });

    }
}
