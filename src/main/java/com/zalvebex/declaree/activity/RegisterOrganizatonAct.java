package com.zalvebex.declaree.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.RegisterOrgResponse;
import com.zalvebex.declaree.pojo.Account;
import com.zalvebex.declaree.pojo.PostRegistrerNewOrg;
import com.zalvebex.declaree.pojo.RegisterOrganization;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new organization with its first user (opened from the log-in screen): the form
 * is posted to DeclareeApi.registerOrgnization on the selected server. On success the screen
 * closes so the user can log in.
 */
public class RegisterOrganizatonAct extends DeclareeAppCompactActivity {

    private static final String TAG = RegisterOrganizatonAct.class.getSimpleName();

    private Context context;
    private EditText etOrganization;
    private EditText etFirstName;
    private EditText etLastName;
    private EditText etEmail;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_organization);
        context = this;
        Crashlytics.log(getClass().getSimpleName());

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (MainActivity.colorPrimary != 0) {
            toolbar.setBackgroundColor(MainActivity.colorPrimary);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(R.string.register);

        etOrganization = findViewById(R.id.et_reg_organization);
        etFirstName = findViewById(R.id.et_reg_first_name);
        etLastName = findViewById(R.id.et_reg_last_name);
        etEmail = findViewById(R.id.et_reg_email);
        etPassword = findViewById(R.id.et_reg_password);
        etPassword.setHint(R.string.Password);

        Button btnRegister = findViewById(R.id.btn_reg_submit);
        btnRegister.setText(R.string.register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegisterClick();
            }
        });
        Utils.changeStatusBarColor(getWindow());
    }

    private void onRegisterClick() {
        String organization = etOrganization.getText().toString().trim();
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString();

        if (!requireValue(etOrganization, organization) || !requireValue(etFirstName, firstName)
                || !requireValue(etLastName, lastName) || !requireValue(etEmail, email)
                || !requireValue(etPassword, password)) {
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.enter_valid_email));
            etEmail.requestFocus();
            return;
        }
        if (!NetworkUtils.isOnline(context)) {
            Utils.showToastMsgShort(context, R.string.network_activity_no_connectivity);
            return;
        }
        register(organization, firstName, lastName, email, password);
    }

    private boolean requireValue(EditText view, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setError(getString(R.string.error_msg_value_required));
            view.requestFocus();
            return false;
        }
        return true;
    }

    private void register(String organization, String firstName, String lastName, String email, String password) {
        // The account is the JSON body the server reads under "account"; it is mapped onto the
        // Account pojo by its serialized names.
        Gson gson = new Gson();
        JsonObject accountJson = new JsonObject();
        accountJson.addProperty("first_name", firstName);
        accountJson.addProperty("last_name", lastName);
        accountJson.addProperty("email", email);
        accountJson.addProperty("password", password);
        accountJson.add("organization", gson.toJsonTree(new RegisterOrganization(organization)));
        Account account = gson.fromJson(accountJson, Account.class);

        try {
            DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading), getString(R.string.register));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeclareeApi api = CustomerHttpClientCall.getApi(context);
        api.registerOrgnization(new PostRegistrerNewOrg(account)).enqueue(new Callback<RegisterOrgResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterOrgResponse> call, @NonNull Response<RegisterOrgResponse> response) {
                exitProgress();
                if (response.isSuccessful()) {
                    Utils.showToastMsgShort(context, R.string.success);
                    finish();
                } else {
                    Log.d(TAG, "register failed: " + response.code());
                    Utils.showToastMsgShort(context, R.string.server_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegisterOrgResponse> call, @NonNull Throwable t) {
                exitProgress();
                Crashlytics.logException(t);
                Log.d(TAG, "onFailure: " + t.getMessage());
                Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
            }
        });
    }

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
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Utils.LOCK = 0;
        super.onBackPressed();
    }
}
