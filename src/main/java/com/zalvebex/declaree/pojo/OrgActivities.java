/*
 * Wraps the list of Activity objects found under the JSON key "activities". Gson fills it through
 * the annotated field.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgActivities {
    /**
     * Gson binds the JSON key "activities" here despite the m-prefixed field name. The list stays
     * null if the key is absent.
     */
    @SerializedName("activities")
    private List<Activity> mActivities;

    public List<Activity> getActivities() {
        return mActivities;
    }

    public void setActivities(List<Activity> activities) {
        mActivities = activities;
    }
}
