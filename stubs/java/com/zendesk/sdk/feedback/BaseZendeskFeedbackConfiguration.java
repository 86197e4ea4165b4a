/*
 * Stand-in for Zendesk's BaseZendeskFeedbackConfiguration (Zendesk SDK), which no registry serves.
 * The app subclasses it to give the subject and extra text of a support request.
 */
package com.zendesk.sdk.feedback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseZendeskFeedbackConfiguration {

    public String getRequestSubject() {
        return "";
    }

    public String getAdditionalInfo() {
        return "";
    }

    public List<String> getTags() {
        return new ArrayList<>();
    }
}
