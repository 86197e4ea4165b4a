/*
 * Wraps a PostWebJourney under the JSON key "journey", so the journey fields go out nested inside
 * that object.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostJourney {
    @SerializedName("journey")
    @Expose
    PostWebJourney postWebJourney;

    public PostWebJourney getPostWebJourney() {
        return postWebJourney;
    }

    public void setPostWebJourney(PostWebJourney postWebJourney) {
        this.postWebJourney = postWebJourney;
    }
}
