/*
 * Maps the JSON array under places to a list of Origin objects. The list is null when the key is
 * absent and is returned as stored.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WebResponsePlaces {

    @SerializedName("places")
    private ArrayList<Origin> originArrayList;

    public ArrayList<Origin> getOriginArrayList() {
        return originArrayList;
    }

    public void setOriginArrayList(ArrayList<Origin> originArrayList) {
        this.originArrayList = originArrayList;
    }
}
