/*
 * Holds one compensation type as a Serializable bean whose fields are nullable wrappers. Most
 * number and flag getters turn an unset field into 0, 0.0 or false, so callers get no null from
 * them, but an unset value and an explicit zero or false look the same. Object fields such as the
 * tags, vat, category, groups and epochTime are returned as stored and can be null.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class CompensationType implements Serializable {

  private Long id;
  /**
   * Starts as an empty string rather than null, though setName(null) still stores null.
   */
  private String name = "";
  /**
   * With both unset, getMin and getMax each report 0, so a range with no bounds reads as 0 to 0.
   */
  private Integer min, max;
  private Double step, rate;
  /**
   * Each flag here is read through an is-prefixed getter that maps null to false; the setters
   * store null unchanged.
   */
  private Boolean enabled, rate_fixed, vat_fixed, number_fixed, category_enabled, category_required, category_fixed, tag_enabled, tag_required, tag_fixed, files_enabled, files_required, description_enabled, description_required;
  /**
   * Each id getter reports 0 for null, so code cannot tell a missing reference from an id of 0.
   */
  private Long tagId, tag2Id, vatId, compensationCategoryId, organizationId;
  /**
   * Like all non-transient fields, these and the vat, category and groups elements must hold
   * Serializable objects or null when the instance is written with Java serialization, otherwise a
   * NotSerializableException is thrown.
   */
  private Tags tag1, tag2, tag3;
  private Integer unit, type;
  private Vats vat;
  private Categories category;
  /**
   * Kept as text; nothing in this class parses it.
   */
  private String epochTime;
  private Boolean isPulled;
  /**
   * Declared as ArrayList rather than List, so setGroups accepts only that implementation.
   */
  private ArrayList<Groups> groups;

  public String getEpochTime() {
    return epochTime;
  }

  public void setEpochTime(String epochTime) {
    this.epochTime = epochTime;
  }

  public Boolean isPulled() {
    // The Boolean return boxes the false default, so callers may unbox it without a null check.
    return isPulled == null ? false : isPulled;
  }

  public void setPulled(Boolean pulled) {
    isPulled = pulled;
  }

  public Long getId() {
    // The long literal 0l keeps both branches long; null gives 0, and a set id is returned as is.
    return id == null ? 0l : this.id;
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

  public Integer getMin() {
    return min == null ? 0 : min;
  }

  public void setMin(Integer min) {
    this.min = min;
  }

  public Integer getMax() {
    return max == null ? 0 : max;
  }

  public void setMax(Integer max) {
    this.max = max;
  }

  public Double getStep() {
    return step == null ? 0.0 : step;
  }

  public void setStep(Double step) {
    this.step = step;
  }

  public Boolean isEnabled() {
    return enabled == null ? false : enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public Integer getUnit() {
    return unit == null ? 0 : unit;
  }

  public void setUnit(Integer unit) {
    this.unit = unit;
  }

  public Double getRate() {
    return rate == null ? 0.0 : rate;
  }

  public void setRate(Double rate) {
    this.rate = rate;
  }

  public Boolean isRate_fixed() {
    return rate_fixed == null ? false : rate_fixed;
  }

  public void setRate_fixed(Boolean rate_fixed) {
    this.rate_fixed = rate_fixed;
  }

  public Boolean isVat_fixed() {
    return vat_fixed == null ? false : vat_fixed;
  }

  public void setVat_fixed(Boolean vat_fixed) {
    this.vat_fixed = vat_fixed;
  }

  public Boolean isNumber_fixed() {
    return number_fixed == null ? false : number_fixed;
  }

  public void setNumber_fixed(Boolean number_fixed) {
    this.number_fixed = number_fixed;
  }

  public Boolean isCategory_enabled() {
    return category_enabled == null ? false : category_enabled;
  }

  public void setCategory_enabled(Boolean category_enabled) {
    this.category_enabled = category_enabled;
  }

  public Boolean isCategory_required() {
    return category_required == null ? false : category_required;
  }

  public void setCategory_required(Boolean category_required) {
    this.category_required = category_required;
  }

  public Boolean isCategory_fixed() {
    return category_fixed == null ? false : category_fixed;
  }

  public void setCategory_fixed(Boolean category_fixed) {
    this.category_fixed = category_fixed;
  }

  public Boolean isTag_enabled() {
    return tag_enabled == null ? false : tag_enabled;
  }

  public void setTag_enabled(Boolean tag_enabled) {
    this.tag_enabled = tag_enabled;
  }

  public Boolean isTag_required() {
    return tag_required == null ? false : tag_required;
  }

  public void setTag_required(Boolean tag_required) {
    this.tag_required = tag_required;
  }

  public Boolean isTag_fixed() {
    return tag_fixed == null ? false : tag_fixed;
  }

  public void setTag_fixed(Boolean tag_fixed) {
    this.tag_fixed = tag_fixed;
  }

  public Boolean isFiles_enabled() {
    return files_enabled == null ? false : files_enabled;
  }

  public void setFiles_enabled(Boolean files_enabled) {
    this.files_enabled = files_enabled;
  }

  public Boolean isFiles_required() {
    return files_required == null ? false : files_required;
  }

  public void setFiles_required(Boolean files_required) {
    this.files_required = files_required;
  }

  public Boolean isDescription_enabled() {
    return description_enabled == null ? false : description_enabled;
  }

  public void setDescription_enabled(Boolean description_enabled) {
    this.description_enabled = description_enabled;
  }

  public Boolean isDescription_required() {
    return description_required == null ? false : description_required;
  }

  public void setDescription_required(Boolean description_required) {
    this.description_required = description_required;
  }

  public Long getTagId() {
    // The int 0 is widened to long by the conditional's numeric promotion and then boxed, so a
    // null tagId yields 0L.
    return tagId == null ? 0 : tagId;
  }

  public void setTagId(Long tagId) {
    this.tagId = tagId;
  }

  public Tags getTag1() {
    return tag1;
  }

  public void setTag1(Tags tag1) {
    this.tag1 = tag1;
  }

  public Long getTag2Id() {
    return tag2Id == null ? 0 : tag2Id;
  }

  public void setTag2Id(Long tag2Id) {
    this.tag2Id = tag2Id;
  }

  public Tags getTag2() {
    return tag2;
  }

  public void setTag2(Tags tag2) {
    this.tag2 = tag2;
  }

  public Tags getTag3() {
    return tag3;
  }

  public void setTag3(Tags tag3) {
    this.tag3 = tag3;
  }

  public Vats getVat() {
    return vat;
  }

  public void setVat(Vats vat) {
    this.vat = vat;
  }

  public Long getVatId() {
    return vatId == null ? 0 : vatId;
  }

  public void setVatId(Long vatId) {
    this.vatId = vatId;
  }

  public Integer getType() {
    return type == null ? 0 : type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public Categories getCategory() {
    return category;
  }

  public void setCategory(Categories category) {
    this.category = category;
  }

  public Long getCompensationCategoryId() {
    return compensationCategoryId == null ? 0 : compensationCategoryId;
  }

  public void setCompensationCategoryId(Long compensationCategoryId) {
    this.compensationCategoryId = compensationCategoryId;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this object; it is null until
   * set.
   */
  public ArrayList<Groups> getGroups() {
    return groups;
  }

  public void setGroups(ArrayList<Groups> groups) {
    this.groups = groups;
  }

  public Long getOrganizationId() {
    return organizationId == null ? 0 : organizationId;
  }

  public void setOrganizationId(Long organizationId) {
    this.organizationId = organizationId;
  }
}
