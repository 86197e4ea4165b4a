/*
 * Holds one violation with an id, a type, a description, a time kept as text and a pulled flag.
 * getDescription turns a known message key into text from the app's string resources, using the
 * static context held by DeclareeRepo. Any other description passes through unchanged. isPulled
 * and the numeric getters map null to false or 0.
 */
package com.zalvebex.declaree.pojo;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;

import java.io.Serializable;

public class Violations implements Serializable {
    private Long id;
    private Integer type;


    private String description;

    /**
     * epochTime is stored as a String and is never parsed here.
     */
    private String epochTime;

    private Boolean isPulled;

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * Returns false when the flag was never set, so null and false mean the same to callers.
     */
    public Boolean isPulled() {
        return isPulled == null ? false : isPulled;
    }

    public void setPulled(Boolean pulled) {
        isPulled = pulled;
    }

    public Long getId() {
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The lookup runs on every read while the stored key stays unchanged, so the text follows the
     * device's current language at call time. DeclareeRepo.mContext must be set before a known key
     * is read, or the lookup throws a NullPointerException.
     */
    public String getDescription() {

        // The null check matters because a switch on a null String throws; a null description
        // instead falls through and null is returned.
        if (description != null)
            switch (description) {
                // Each case matches the exact key text, including case. For example,
                // "journey.arrival.missing.time" returns the journey_arrival_missing_time string,
                // while "Journey.arrival.missing.time" is returned unchanged.
                case "journey.arrival.missing.time": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_arrival_missing_time);
                }
                case "journey.departure.missing.time": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_departure_missing_time);
                }
                case "journey.arrival.invalid.time": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_arrival_invalid_time);
                }
                case "journey.arrival.invalid.date": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_arrival_invalid_date);
                }
                case "journey.arrival.missing.date": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_arrival_missing_date);
                }
                case "journey.departure.missing.date": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_departure_missing_date);
                }
                case "journey.arrival.before.previous.departure": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_arrival_before_previous_departure);
                }
                case "journey.departure.before.previous.arrival": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_departure_before_previous_arrival);
                }
                case "journey.origin.not.same.region": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_origin_not_same_region);
                }
                case "journey.destination.same.region": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.journey_destination_same_region);
                }
                case "report.notifications.expense.distance.changed": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.report_notifications_expense_distance_changed);
                }
                case "report.notifications.expense.amount.changed": {
                    return DeclareeRepo.mContext.getResources().getString(R.string.report_notifications_expense_amount_changed);
                }
            }

        // Reached for null and for any key not listed above, and returns the stored text as it is.
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
