/*
 * Builds a flat copy of a Report for JSON. The constructor copies the name, hash, type, creation
 * date and tags, and keeps the server id only when it is above -2. It also asks the expense
 * repository for the ids of the report's expenses and converts its custom field values. Zero tag
 * ids become null, both in the constructor and in the setters, while getTag1 and getTag2 turn null
 * back into 0. localReportId is transient, so Gson leaves it out of the JSON.
 */
package com.zalvebex.declaree.pojo;

import com.zalvebex.declaree.db_room.DeclareeRepo;

import java.util.ArrayList;
import java.util.List;

public class WebReport {
  private Long id;
  private String name;
  private String hash;
  private Long tag1, tag2;
  private Long tag3;
  private String type;
  private String creation_date;

  private transient long localReportId;

  private ArrayList<Long> bills;

  private List<CustomFieldValueSend> field_values;

  public WebReport() {
  }

  /**
   * DeclareeRepo.getInstance() must be usable at this point, because the constructor queries
   * expense ids by the report's local id.
   */
  public WebReport(Report report) {
    this.hash = report.getHash();
    this.name = report.getName();
    // Tag ids of 0 or below become null: a tag id of 0 gives null and 12 gives 12. Gson at its
    // default settings omits null fields, so such a tag is absent from the JSON.
    this.tag1
        = report.getTag1_id() > 0 ? report.getTag1_id() : null;

    this.tag2
        = report.getTag2_id() > 0 ? report.getTag2_id() : null;

    this.tag3
        = report.getTag3_id() > 0 ? report.getTag3_id() : null;


    this.creation_date = report.getCreation_date();

    // Ids above -2 are kept, so -1, 0 and 42 are copied. An id of -2, -5 or null leaves id null.
    if (report.getId() != null && report.getId() > -2L)
      this.id = report.getId();

    /*Bills*/
    ArrayList<Long> bills = DeclareeRepo.getInstance().getExpenseRepo().getExpenseIds(report.getLocal_id());
    // An empty or null id list leaves bills null rather than an empty array.
    if (bills != null && bills.size() > 0) {
      this.bills = bills;
    }

    /*Fields*/
    this.field_values = getFieldValuesFromCustomList(report.getField_values());

    this.type = report.getType();

    this.localReportId = report.getLocal_id();

  }

  public long getLocalReportId() {
    return localReportId;
  }

  public void setLocalReportId(long localReportId) {
    this.localReportId = localReportId;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Long getTag3() {
    return tag3;
  }

  /**
   * A null argument throws when unboxed for the == 0 test, and an argument of 0 is stored as null.
   */
  public void setTag3(Long tag3) {
    if (tag3 == 0)
      this.tag3 = null;
    else
      this.tag3 = tag3;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public ArrayList<Long> getBills() {
    return bills;
  }

  public void setBills(ArrayList<Long> bills) {
    this.bills = bills;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCreation_date() {
    return creation_date;
  }

  public void setCreation_date(String creation_date) {
    this.creation_date = creation_date;
  }

  public List<CustomFieldValueSend> getField_values() {
    return field_values;
  }

  public void setField_values(List<CustomFieldValueSend> field_values) {
    this.field_values = field_values;
  }

  /**
   * Returns a primitive 0 for a null tag, which is the value the constructor and setTag1 turn into
   * null.
   */
  public long getTag1() {
    return tag1 == null ? 0 : tag1;
  }

  public void setTag1(Long tag1) {
    if (tag1 == 0)
      this.tag1 = null;
    else
      this.tag1 = tag1;
  }

  public long getTag2() {
    return tag2 == null ? 0 : tag2;
  }

  public void setTag2(Long tag2) {
    if (tag2 == 0)
      this.tag2 = null;
    else
      this.tag2 = tag2;
  }

  /**
   * Returns null for a null input, not an empty list. Otherwise it returns one
   * CustomFieldValueSend per input value, in the same order.
   */
  ArrayList<CustomFieldValueSend> getFieldValuesFromCustomList(List<CustomFieldValue> fieldValues) {
    ArrayList<CustomFieldValueSend> fieldValueSends = null;
    if (fieldValues != null) {
      fieldValueSends = new ArrayList<>();
      for (CustomFieldValue fieldValue : fieldValues) {
        fieldValueSends.add(new CustomFieldValueSend(fieldValue));
      }
    }
    return fieldValueSends;
  }


}
