/*
 * Holds one component record that Gson maps from JSON through @SerializedName keys, and that can
 * travel as a Serializable object because all its fields are wrapper or String types. Boolean and
 * Integer getters replace null with false or 0, while the String fields, including the time bounds
 * and value, come back exactly as stored and may be null. Two fields, selected and expenseId,
 * carry no Gson annotations and are set locally. The class stores these bounds and flags but
 * applies none of them.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Component implements Serializable {
  /**
   * Filled from the "id" key; getId reports 0 when the key was absent.
   */
  @SerializedName("id")
  @Expose
  private Long id;

  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("applied_by_default")
  @Expose
  private Boolean appliedByDefault;

  @SerializedName("never_apply")
  @Expose
  private Boolean neverApply;

  @SerializedName("per_hour")
  @Expose
  private Boolean perHour;

  @SerializedName("percentage")
  @Expose
  private Boolean percentage;

  @SerializedName("primary")
  @Expose
  private Boolean primary;


  /**
   * An Integer, so getTargetRate reports 0 both for an absent key and for an explicit 0.
   */
  @SerializedName("target_rate")
  @Expose
  private Integer targetRate;


  @SerializedName("travel_days_only")
  @Expose
  private Boolean travelDaysOnly;
  /**
   * Each integer bound in this run (trip, last day and stay duration) reads as 0 through its
   * getter when absent, so an unset bound and a bound of 0 cannot be told apart.
   */
  @SerializedName("trip_duration_gt")
  @Expose
  private Integer tripDurationGt;
  @SerializedName("trip_duration_lt")
  @Expose
  private Integer tripDurationLt;
  @SerializedName("last_day_duration_gt")
  @Expose
  private Integer lastDayDurationGt;
  @SerializedName("last_day_duration_lt")
  @Expose
  private Integer lastDayDurationLt;
  /**
   * The time bounds are kept as strings with no parsing or validation here; their getters return
   * null when the key was absent.
   */
  @SerializedName("stay_time_gt")
  @Expose
  private String stayTimeGt;
  @SerializedName("stay_time_lt")
  @Expose
  private String stayTimeLt;
  @SerializedName("stay_duration_gt")
  @Expose
  private Integer stayDurationGt;
  @SerializedName("stay_duration_lt")
  @Expose
  private Integer stayDurationLt;
  @SerializedName("arrival_time_gt")
  @Expose
  private String arrivalTimeGt;
  @SerializedName("arrival_time_lt")
  @Expose
  private String arrivalTimeLt;
  @SerializedName("departure_time_gt")
  @Expose
  private String departureTimeGt;
  @SerializedName("departure_time_lt")
  @Expose
  private String departureTimeLt;

  @SerializedName("non_travel_days")
  @Expose
  private Boolean nonTravelDays;

  @SerializedName("type")
  @Expose
  private Integer type;

  /**
   * Held as a string whatever the type field holds; nothing here converts it.
   */
  @SerializedName("value")
  @Expose
  private String value;

  private Boolean selected;

  /**
   * Also unannotated, so it follows the same Gson rule as selected; unlike the Integer fields, its
   * getter returns null when unset.
   */
  private String expenseId;


  public Long getId() {
    // The int 0 is widened to long and boxed, so a component with no id reports 0L.
    return id == null ? 0 : id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Boolean isAppliedByDefault() {
    return appliedByDefault == null ? false : appliedByDefault;
  }

  public void setAppliedByDefault(Boolean appliedByDefault) {
    this.appliedByDefault = appliedByDefault;
  }

  public Boolean isNeverApply() {
    return neverApply == null ? false : neverApply;
  }

  public void setNeverApply(Boolean neverApply) {
    this.neverApply = neverApply;
  }

  public Boolean isPerHour() {
    return perHour == null ? false : perHour;
  }

  public void setPerHour(Boolean perHour) {
    this.perHour = perHour;
  }

  public Boolean isPercentage() {
    return percentage == null ? false : percentage;
  }

  public void setPercentage(Boolean percentage) {
    this.percentage = percentage;
  }

  public Boolean isPrimary() {
    return primary == null ? false : primary;
  }

  public void setPrimary(Boolean primary) {
    this.primary = primary;
  }

  public Boolean isSelected() {
    // Selection state reads false until setSelected is called with a non-null value.
    return selected == null ? false : selected;
  }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  public Integer getTargetRate() {
    return targetRate == null ? 0 : targetRate;
  }

  public void setTargetRate(Integer targetRate) {
    this.targetRate = targetRate;
  }

  public Boolean isTravelDaysOnly() {
    return travelDaysOnly == null ? false : travelDaysOnly;
  }

  public void setTravelDaysOnly(Boolean travelDaysOnly) {
    this.travelDaysOnly = travelDaysOnly;
  }

  public Integer getTripDurationGt() {
    return tripDurationGt == null ? 0 : tripDurationGt;
  }

  public void setTripDurationGt(Integer tripDurationGt) {
    this.tripDurationGt = tripDurationGt;
  }

  public Integer getTripDurationLt() {
    return tripDurationLt == null ? 0 : tripDurationLt;
  }

  public void setTripDurationLt(Integer tripDurationLt) {
    this.tripDurationLt = tripDurationLt;
  }

  public Integer getLastDayDurationGt() {
    return lastDayDurationGt == null ? 0 : lastDayDurationGt;
  }

  public void setLastDayDurationGt(Integer lastDayDurationGt) {
    this.lastDayDurationGt = lastDayDurationGt;
  }

  public Integer getLastDayDurationLt() {
    return lastDayDurationLt == null ? 0 : lastDayDurationLt;
  }

  public void setLastDayDurationLt(Integer lastDayDurationLt) {
    this.lastDayDurationLt = lastDayDurationLt;
  }

  public String getStayTimeGt() {
    return stayTimeGt;
  }

  public void setStayTimeGt(String stayTimeGt) {
    this.stayTimeGt = stayTimeGt;
  }

  public String getStayTimeLt() {
    return stayTimeLt;
  }

  public void setStayTimeLt(String stayTimeLt) {
    this.stayTimeLt = stayTimeLt;
  }

  public Integer getStayDurationGt() {
    return stayDurationGt == null ? 0 : stayDurationGt;
  }

  public void setStayDurationGt(Integer stayDurationGt) {
    this.stayDurationGt = stayDurationGt;
  }

  public Integer getStayDurationLt() {
    return stayDurationLt == null ? 0 : stayDurationLt;
  }

  public void setStayDurationLt(Integer stayDurationLt) {
    this.stayDurationLt = stayDurationLt;
  }

  public String getArrivalTimeGt() {
    return arrivalTimeGt;
  }

  public void setArrivalTimeGt(String arrivalTimeGt) {
    this.arrivalTimeGt = arrivalTimeGt;
  }

  public String getArrivalTimeLt() {
    return arrivalTimeLt;
  }

  public void setArrivalTimeLt(String arrivalTimeLt) {
    this.arrivalTimeLt = arrivalTimeLt;
  }

  public String getDepartureTimeGt() {
    return departureTimeGt;
  }

  public void setDepartureTimeGt(String departureTimeGt) {
    this.departureTimeGt = departureTimeGt;
  }

  public String getDepartureTimeLt() {
    return departureTimeLt;
  }

  public void setDepartureTimeLt(String departureTimeLt) {
    this.departureTimeLt = departureTimeLt;
  }

  public String getExpenseId() {
    return expenseId;
  }

  public void setExpenseId(String expenseId) {
    this.expenseId = expenseId;
  }


  public Boolean isNonTravelDays() {
    return nonTravelDays == null ? false : nonTravelDays;
  }

  public void setNonTravelDays(Boolean nonTravelDays) {
    this.nonTravelDays = nonTravelDays;
  }

  public Integer getType() {
    // Returns 0 for a missing type, so code that branches on the type sees an absent one as type
    // 0.
    return type == null ? 0 : type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public String getValue() {
    // May be null when the key was absent; there is no default here.
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
