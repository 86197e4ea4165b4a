/*
 * Stand-in for Zendesk's ContactZendeskActivity (Zendesk SDK contact screen), which no registry
 * serves. A plain activity built in code (no layout resource): shows the request subject, takes
 * a message in an EditText and, on the send Button, keeps the request in ZendeskConfig, writes it
 * to the app's log and closes. The lead declares it in the manifest.
 */
package com.zendesk.sdk.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

/**
 * Contact screen built in code: startActivity passes the configuration's subject and extra info as
 * intent extras, and the send button, given a non-blank message, records a one-line request in
 * ZendeskConfig, logs it and finishes.
 */
public class ContactZendeskActivity extends Activity {
    public static final String EXTRA_SUBJECT = "zendesk.subject";
    public static final String EXTRA_ADDITIONAL_INFO = "zendesk.additional_info";

    private EditText messageView;
    private String subject;
    private String additionalInfo;

    public static void startActivity(Context context, BaseZendeskFeedbackConfiguration configuration) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ContactZendeskActivity.class);
        if (configuration != null) {
            intent.putExtra(EXTRA_SUBJECT, configuration.getRequestSubject());
            intent.putExtra(EXTRA_ADDITIONAL_INFO, configuration.getAdditionalInfo());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        additionalInfo = getIntent().getStringExtra(EXTRA_ADDITIONAL_INFO);
        setTitle(TextUtils.isEmpty(subject) ? "Contact us" : subject);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView label = new TextView(this);
        label.setText("How can we help you?");
        root.addView(label);

        messageView = new EditText(this);
        messageView.setHint("Your message");
        messageView.setMinLines(4);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        root.addView(send);

        setContentView(root);
    }

    private void send() {
        String message = messageView.getText().toString().trim();
        if (message.isEmpty()) {
            messageView.setError("Please enter a message");
            return;
        }
        AnonymousIdentity identity = ZendeskConfig.INSTANCE.getIdentity();
        String request = "subject=" + subject
                + " from=" + (identity == null ? "anonymous" : identity.getName() + " <" + identity.getEmail() + ">")
                + " message=" + message
                + " info=" + additionalInfo;
        // Unlike the SDK, which submits the request to the Zendesk server, this stub only stores
        // and logs it, and the configuration's tags are never passed.
        ZendeskConfig.INSTANCE.addSentRequest(request);
        Log.i("ContactZendesk", "request " + request);
        Toast.makeText(this, "Message sent", Toast.LENGTH_SHORT).show();
        finish();
    }
}
