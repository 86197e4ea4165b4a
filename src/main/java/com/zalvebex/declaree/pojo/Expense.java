/*
 * Models one expense record: local and server ids, amounts, dates, mileage and allowance data,
 * tags, and nested objects such as category, payment method, custom field values and violations.
 * Boxed fields let a JSON record leave any value out; most getters then substitute 0 or false,
 * while strings, nested objects and lists come back as stored and may be null. Amounts are rounded
 * to two decimals through roundTwoDecimals only on some paths: getAmount, setAmount and getValue
 * round, while getAmountNoRound, setAmountRound and setValue do not. Gson reads fields rather than
 * getters, so serialized JSON keeps the nulls instead of the getters' defaults.
 */
package com.zalvebex.declaree.pojo;

import com.zalvebex.declaree.util.ParseUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Expense implements Serializable {
    /**
     * localReportId and reportId both read as 0 when unset, whereas getExpenseLocalId passes null
     * through, unlike getExpenseId, which returns 0.
     */
    private Long localReportId;
    private Long categoryId;
    private Long reportId;
    /**
     * status, type and expenditure are Integers, and their getters read them as 0 when unset.
     */
    private Integer status;
    private Long compensation_id;
    private Report report;
    private Tags project;
    /**
     * tag1, tag2, tag3 and project hold nested Tags objects, while tagId, tag2Id, tag3Id and
     * projetId hold bare ids, and nothing in this class keeps the two in step.
     */
    private Tags tag1;
    private Tags tag2;
    private Tags tag3;
    private Long paymentMethodId;

    /**
     * The server id is read from and written to the JSON key id, and getExpenseId turns a missing
     * id into 0.
     */
    @SerializedName("id")
    private Long expenseId;
    /**
     * Dates and epochTime are kept as strings and are not parsed here, so their format is whatever
     * the producer sent.
     */
    private String creation_date;
    private String hash;
    private String epochTime;
    private Double amount;
    private String expense_date;
    private Double value;
    private String currency;
    private String description;
    private Double distance;
    private Double unit;
    private Double number;
    private Double charge;
    private Long tagId;
    private Long tag2Id;
    private Long tag3Id;
    /**
     * projetId is spelled as it stands in the field and in its getter and setter, so under Gson's
     * default naming it serializes under the key projetId.
     */
    private Long projetId;
    private Double original_distance;
    /**
     * country backs two accessor pairs, getCountry/setCountry and getCountryName/setCountryName,
     * and both pairs read and write this same field.
     */
    private String country;
    private Integer expenditure;
    private Integer type;
    private String modified_date;
    private Long mileageRateId;
    private Long parent_id;
    private Boolean roundtrip;
    private String comment;
    private Long allowanceId;
    private Long expenseLocalId;
    private Integer pull_flag;
    private Boolean isDeleted;
    private Long organization_id;
    private String path;
    private Boolean exported;
    private Boolean reimbursable;
    private Boolean billable;
    /**
     * Because the field is transient, Java serialization and Gson's default settings both leave it
     * out, so it comes back null after a round trip.
     */
    private transient AdditionsSubstractions additionsSubstractions;
    @SerializedName("region")
    @Expose
    private Origin region;
    @SerializedName("components")
    @Expose
    private ArrayList<Component> components = null;
    @SerializedName("allowance")
    @Expose
    private Allowance allowance;
    @SerializedName("stay_from")
    @Expose
    private String stay_from;
    @SerializedName("stay_to")
    @Expose
    private String stay_to;

    /**
     * isDisplayHeader is not transient, so Java serialization carries it, and under default Gson
     * settings it also appears as a JSON key; it starts as false.
     */
    private boolean isDisplayHeader = false;

    private Long user_id;
    private PaymentMethod payment_method;
    private MileageRates mileage_rate;
    private Categories category;

    private ArrayList<BillVats> bill_vats;
    private ArrayList<Location> locations;
    private ArrayList<Resources> resources;
    private List<CustomFieldValue> field_values;
    /**
     * The nested compensation object uses the JSON key compensation_type, which is separate from
     * the plain compensation_id number.
     */
    @SerializedName("compensation_type")
    private CompensationType compensation;
    private ArrayList<Violations> violations;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getExpenseLocalId() {
        return expenseLocalId;
    }

    public void setExpenseLocalId(Long expenseLocalId) {
        this.expenseLocalId = expenseLocalId;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Integer getPull_flag() {
        // For example, a record without pull_flag reads 0, the same as a record that explicitly
        // sent 0.
        return pull_flag == null ? 0 : pull_flag;
    }

    public void setPull_flag(Integer pull_flag) {
        this.pull_flag = pull_flag;
    }


    /**
     * A null deleted flag reads as false, so an absent flag counts as not deleted.
     */
    public Boolean isDeleted() {
        return isDeleted == null ? false : isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public Long getUser_id() {
        return user_id == null ? 0 : user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getOrganization_id() {
        return organization_id == null ? 0 : organization_id;
    }

    public void setOrganization_id(Long organization_id) {
        this.organization_id = organization_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Boolean isExported() {
        return exported == null ? false : exported;
    }

    public void setExported(Boolean exported) {
        this.exported = exported;
    }


    public Long getExpenseId() {
        return expenseId != null ? expenseId : 0;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getExpense_date() {
        return expense_date;
    }

    public void setExpense_date(String expense_date) {
        this.expense_date = expense_date;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getAmount() {
        // For example, a stored amount of 10.456 reads as 10.46 here and null reads as 0.0, while
        // the stored field itself is left unchanged.
        return amount == null ? 0 : roundTwoDecimals(amount);
    }

    /**
     * Returns the stored amount with no rounding, so 10.456 stays 10.456.
     */
    public Double getAmountNoRound() {
        return amount == null ? 0 : amount;
    }

    public void setAmount(Double value) {
        // The argument is unboxed for roundTwoDecimals, so passing null throws
        // NullPointerException instead of clearing amount, whereas setAmountRound stores null as
        // it is.
        amount = roundTwoDecimals(value);
    }

    public void setAmountRound(Double amount) {
        // Despite its name, this stores the amount unchanged with no rounding, and getAmount still
        // rounds it when read.
        this.amount = amount;
    }

    public Double getValue() {
        // value is rounded only when read, because setValue stores it exactly; for example, a
        // stored 3.14159 reads as 3.14.
        return value == null ? 0 : roundTwoDecimals(value);
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getDistance() {
        // distance, unit, number and charge all read as 0.0 when unset, and none of them is
        // rounded.
        return distance == null ? 0 : distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Boolean isRoundtrip() {
        return roundtrip == null ? false : roundtrip;
    }

    public void setRoundtrip(Boolean roundtrip) {
        this.roundtrip = roundtrip;
    }

    public Double getUnit() {
        return unit == null ? 0 : unit;
    }

    public void setUnit(Double unit) {
        this.unit = unit;
    }

    public Double getNumber() {
        return number == null ? 0 : number;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public Double getCharge() {
        return charge == null ? 0 : charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public Long getTagId() {
        return tagId == null ? 0 : tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getTag2Id() {
        return tag2Id == null ? 0 : tag2Id;
    }

    public void setTag2Id(Long tag2Id) {
        this.tag2Id = tag2Id;
    }

    public Long getTag3Id() {
        return tag3Id == null ? 0 : tag3Id;
    }

    public void setTag3Id(Long tag3Id) {
        this.tag3Id = tag3Id;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getReportId() {
        return reportId == null ? 0 : reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getLocalReportId() {
        return localReportId == null ? 0 : localReportId;
    }

    public void setLocalReportId(Long localReportId) {
        this.localReportId = localReportId;
    }

    public Long getPaymentMethodId() {
        return paymentMethodId == null ? 0 : paymentMethodId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public Long getCategoryId() {
        return categoryId == null ? 0 : categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * reimbursable and billable read as false when unset, so an absent flag and an explicit false
     * look the same.
     */
    public Boolean isReimbursable() {
        return reimbursable == null ? false : reimbursable;
    }

    public void setReimbursable(Boolean reimbursable) {
        this.reimbursable = reimbursable;
    }

    public Boolean isBillable() {
        return billable == null ? false : billable;
    }

    public void setBillable(Boolean billable) {
        this.billable = billable;
    }

    public Long getProjetId() {
        return projetId == null ? 0 : projetId;
    }

    public void setProjetId(Long projetId) {
        this.projetId = projetId;
    }

    public Long getCompensation_id() {
        return compensation_id == null ? 0 : compensation_id;
    }

    public void setCompensation_id(Long compensation_id) {
        this.compensation_id = compensation_id;
    }

    public Long getMileageRateId() {
        return mileageRateId == null ? 0 : mileageRateId;
    }

    public void setMileageRateId(Long mileageRateId) {
        this.mileageRateId = mileageRateId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCountryName() {
        return country;
    }

    public void setCountryName(String country) {
        this.country = country;
    }

    public Double getOriginal_distance() {
        return original_distance == null ? 0 : original_distance;
    }

    public void setOriginal_distance(Double original_distance) {
        this.original_distance = original_distance;
    }

    public Long getAllowanceId() {
        return allowanceId == null ? 0 : allowanceId;
    }

    public void setAllowanceId(Long allowanceId) {
        this.allowanceId = allowanceId;
    }

    public Integer getExpenditure() {
        return expenditure == null ? 0 : expenditure;
    }

    public void setExpenditure(Integer expenditure) {
        this.expenditure = expenditure;
    }

    public Long getParent_id() {
        return parent_id == null ? 0 : parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public PaymentMethod getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(PaymentMethod payment_method) {
        this.payment_method = payment_method;
    }

    public Tags getTag1() {
        return tag1;
    }

    public void setTag1(Tags tag1) {
        this.tag1 = tag1;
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

    /**
     * The list getters return the stored list itself, not a copy, so changes made through the
     * returned list change this expense.
     */
    public List<CustomFieldValue> getField_values() {
        return field_values;
    }

    public void setField_values(List<CustomFieldValue> field_values) {
        this.field_values = field_values;
    }

    public ArrayList<BillVats> getBill_vats() {
        return bill_vats;
    }

    public void setBill_vats(ArrayList<BillVats> bill_vats) {
        this.bill_vats = bill_vats;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public ArrayList<Resources> getResources() {
        return resources;
    }

    public void setResources(ArrayList<Resources> resources) {
        this.resources = resources;
    }

    public MileageRates getMileage_rate() {
        return mileage_rate;
    }

    public void setMileage_rate(MileageRates mileage_rate) {
        this.mileage_rate = mileage_rate;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public ArrayList<Violations> getViolations() {
        return violations;
    }

    public void setViolations(ArrayList<Violations> violations) {
        this.violations = violations;
    }

    public Tags getProject() {
        return project;
    }

    public void setProject(Tags project) {
        this.project = project;
    }

    public Categories getCategory() {
        return category;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }

    public CompensationType getCompensation() {
        return compensation;
    }

    public void setCompensation(CompensationType compensation) {
        this.compensation = compensation;
    }


    public ArrayList<Component> getComponents() {
        return components;
    }

    public void setComponents(ArrayList<Component> components) {
        this.components = components;
    }

    public Allowance getAllowance() {
        return allowance;
    }

    public void setAllowance(Allowance allowance) {
        this.allowance = allowance;
    }

    public Origin getRegion() {
        return region;
    }

    public void setRegion(Origin region) {
        this.region = region;
    }

    public String getStay_from() {
        return stay_from;
    }

    public void setStay_from(String stay_from) {
        this.stay_from = stay_from;
    }

    public String getStay_to() {
        return stay_to;
    }

    public void setStay_to(String stay_to) {
        this.stay_to = stay_to;
    }

    public AdditionsSubstractions getAdditionsSubstractions() {
        return additionsSubstractions;
    }

    public void setAdditionsSubstractions(AdditionsSubstractions additionsSubstractions) {
        this.additionsSubstractions = additionsSubstractions;
    }

    /**
     * The header flag is a primitive boolean, so unlike the boxed flags it has no null case.
     */
    public boolean isDisplayHeader() {
        return isDisplayHeader;
    }

    public void setDisplayHeader(boolean displayHeader) {
        isDisplayHeader = displayHeader;
    }

    /**
     * Rounds by formatting the number to a two-decimal string with DecimalFormat and parsing that
     * string back through ParseUtils.parseDoubleValue; DecimalFormat rounds half-even by default,
     * and 10.456, for example, formats as 10.46 and parses back to 10.46.
     */
    double roundTwoDecimals(double value) {
        // The pattern uses the default locale's symbols, so in a locale whose decimal separator is
        // a comma the text becomes 10,46, and the result then depends on how parseDoubleValue
        // reads a comma.
        DecimalFormat twoDForm = new DecimalFormat("0.00");
        try {
            // Any exception from formatting or parsing is caught and printed, and the method then
            // returns the unrounded input, so a failure never reaches getAmount, setAmount or
            // getValue.
            return ParseUtils.parseDoubleValue(twoDForm.format(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
