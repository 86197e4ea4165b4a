/*
 * Wraps the tags array of a recent-tags response, which is null when absent.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class RecentTagResponse {

    private ArrayList<Tags> tags;

    public ArrayList<Tags> getTags() {
        return tags;
    }
}
