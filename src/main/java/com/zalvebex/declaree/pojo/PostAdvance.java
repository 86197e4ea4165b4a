/*
 * Wraps a single AdvanceForPost under the JSON key "advance", the envelope form used when posting
 * an advance.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostAdvance {
    @SerializedName("advance")
    @Expose
    AdvanceForPost advances;

    public AdvanceForPost getAdvances() {
        return advances;
    }

    public void setAdvances(AdvanceForPost advances) {
        this.advances = advances;
    }

}
