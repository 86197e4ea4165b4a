/*
 * Holds a list of MileageRates; with no annotation, Gson maps it from the JSON key "mileagerates".
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class MileageRateResponse {

    private ArrayList<MileageRates> mileagerates;

    public ArrayList<MileageRates> getMileagerates() {
        return mileagerates;
    }

    public void setMileagerates(ArrayList<MileageRates> mileagerates) {
        this.mileagerates = mileagerates;
    }
}
