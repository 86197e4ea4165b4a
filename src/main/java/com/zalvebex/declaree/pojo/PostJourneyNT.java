/*
 * Uses the same "journey" envelope as PostJourney, but carries a PostWebJourneyNT instead of a
 * PostWebJourney.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostJourneyNT {
    /**
     * Same key as in PostJourney, so the two envelopes produce the same top-level JSON shape.
     */
    @SerializedName("journey")
    @Expose
    PostWebJourneyNT postWebJourney;

    public PostWebJourneyNT getPostWebJourney() {
        return postWebJourney;
    }

    public void setPostWebJourney(PostWebJourneyNT postWebJourney) {
        this.postWebJourney = postWebJourney;
    }
}
