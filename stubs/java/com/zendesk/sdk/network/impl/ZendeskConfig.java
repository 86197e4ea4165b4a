/*
 * Stand-in for Zendesk's ZendeskConfig (Zendesk SDK), which no registry serves.
 * Holds what it is given (URL, application id, OAuth client id, identity) and the requests
 * sent from ContactZendeskActivity; it talks to no server.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;
import android.util.Log;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.access.AnonymousIdentity;

import java.util.ArrayList;
import java.util.List;

public enum ZendeskConfig {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private AnonymousIdentity identity;
    private final List<String> sentRequests = new ArrayList<>();

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
        if (Logger.isLoggable()) {
            Log.i("ZendeskConfig", "init " + zendeskUrl + " app=" + applicationId);
        }
    }

    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }

    public boolean isInitialized() {
        return zendeskUrl != null;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getOauthClientId() {
        return oauthClientId;
    }

    /** Keeps a request sent from the contact screen. */
    public synchronized void addSentRequest(String request) {
        sentRequests.add(request);
    }

    public synchronized List<String> getSentRequests() {
        return new ArrayList<>(sentRequests);
    }
}
