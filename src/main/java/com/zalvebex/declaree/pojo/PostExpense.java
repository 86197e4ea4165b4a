/*
 * Request body for one expense, with snake_case field names matching the JSON keys sent. The
 * Expense constructor copies a stored Expense into this form. Id fields whose value is 0 or less
 * become null, and nested lists are converted into their post types by the package-private
 * helpers. The no-argument constructor and the setters let a caller build or adjust a body by
 * hand.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;
import java.util.List;

public class PostExpense {
    private Long id;
    private String hash;
    private String description;
    private Long category;
    private Long payment_method;
    private Double amount;
    private Long tag2;
    private Long tag3;
    /**
     * Primitive fields such as billable, type, roundtrip, expenditure and original_distance always
     * carry a value, false or 0 by default, so they are always written out. Boxed fields can be
     * null.
     */
    private boolean billable;
    private String expense_date;
    private int type;
    private Long tag1;
    private ArrayList<Long> resources;
    private ArrayList<PostBillVat> bill_vats;
    private String currency;
    private Long user;
    private Double distance;
    private Long compensation_type;
    private Long mileage_rate;
    private boolean roundtrip;
    private String country;
    private Double charge;
    private ArrayList<PostLocation> locations;
    private Long report;
    private Integer status;
    private List<CustomFieldValueSend> field_values;
    private int expenditure;
    private Long parent_id;
    private double original_distance;
    private Double number;

    /**
     * Leaves every field at its default, for building a body through the setters or for reflective
     * creation.
     */
    public PostExpense() {

    }

    public Integer getStatus() {
        // A null status reads as 0. This includes the case where the Expense constructor stored
        // null because the expense status was 0 or less.
        return (status == null) ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Each id is kept only when it is greater than 0, otherwise it becomes null. For example,
     * getCategoryId() returning 0 gives category == null, which Gson leaves out of the JSON by
     * default rather than sending 0. Strings, amounts and flags are copied as they are.
     */
    public PostExpense(Expense expense) {
        id = (expense.getExpenseId() > 0) ? expense.getExpenseId() : null;
        hash = expense.getHash();
        description = expense.getDescription();
        category = (expense.getCategoryId() > 0) ? expense.getCategoryId() : null;
        payment_method = (expense.getPaymentMethodId() > 0) ? expense.getPaymentMethodId() : null;
        amount = expense.getAmount();
        distance = expense.getDistance();
        compensation_type = (expense.getCompensation_id() > 0) ? expense.getCompensation_id() : null;
        charge = expense.getCharge();
        number=expense.getNumber();
        tag2 = (expense.getTag2Id() > 0) ? expense.getTag2Id() : null;
        tag3 = (expense.getTag3Id() > 0) ? expense.getTag3Id() : null;
        currency = expense.getCurrency();
        user = (expense.getUser_id() > 0) ? expense.getUser_id() : null;;
        billable = expense.isBillable();
        expense_date = expense.getExpense_date();
        type = expense.getType();
        tag1 = (expense.getTagId() > 0) ? expense.getTagId() : null;
        // Each list is converted by its helper. A null source list stays null, and an empty one
        // becomes a new empty list.
        resources = getResourceId(expense.getResources());
        bill_vats = getBillVatsPost(expense.getBill_vats());
        mileage_rate = (expense.getMileageRateId() > 0) ? expense.getMileageRateId() : null;
        locations = getLocationForPost(expense.getLocations());
        field_values = getFieldValuesFromCustomList(expense.getField_values());
        roundtrip = expense.isRoundtrip();
        country = expense.getCountry();
        report = (expense.getReportId() > 0) ? expense.getReportId() : null;
        original_distance = expense.getOriginal_distance();
        expenditure = expense.getExpenditure();
        parent_id = (expense.getParent_id() > 0) ? expense.getParent_id() : null;
        // Uses the same rule as the ids: a status of 0 or less is sent as null.
        status = (expense.getStatus() > 0) ? expense.getStatus() : null;
    }

    /**
     * Builds a new list with one PostLocation per Location, in the same order. It returns null,
     * not an empty list, when the input is null.
     */
    ArrayList<PostLocation> getLocationForPost(ArrayList<Location> locations) {
        ArrayList<PostLocation> postLocations = null;
        if (locations != null) {
            postLocations = new ArrayList<>();
            for (Location location : locations) {
                PostLocation pl = new PostLocation(location);
                postLocations.add(pl);
            }
        }
        return postLocations;
    }

    /**
     * Converts each BillVats to a PostBillVat in order. Null input gives null, and empty input
     * gives an empty list.
     */
    ArrayList<PostBillVat> getBillVatsPost(ArrayList<BillVats> billVats) {
        ArrayList<PostBillVat> ppbillVats = null;
        if (billVats != null) {
            ppbillVats = new ArrayList<>();
            for (BillVats bv : billVats) {
                PostBillVat pl = new PostBillVat(bv);
                ppbillVats.add(pl);
            }
        }
        return ppbillVats;
    }

    /**
     * Wraps each CustomFieldValue in a CustomFieldValueSend, keeping the order. Null in gives null
     * out.
     */
    ArrayList<CustomFieldValueSend> getFieldValuesFromCustomList(List<CustomFieldValue> customFieldValues) {
        ArrayList<CustomFieldValueSend> postListFieldValue = null;
        if (customFieldValues != null) {
            postListFieldValue = new ArrayList<>();
            for (CustomFieldValue cfv : customFieldValues) {
                CustomFieldValueSend customFieldValueSend = new CustomFieldValueSend(cfv);
                postListFieldValue.add(customFieldValueSend);
            }
        }
        return postListFieldValue;
    }

    /**
     * Reduces the resources to their ids only, in list order. For example, two resources with ids
     * 5 and 9 give [5, 9]. Null in gives null out.
     */
    ArrayList<Long> getResourceId(ArrayList<Resources> resources) {
        ArrayList<Long> resourceIds = null;
        if (resources != null) {
            resourceIds = new ArrayList<>();
            for (Resources resource : resources) {
                resourceIds.add(resource.getResourceId());
            }
        }
        return resourceIds;
    }


    public int getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(int expenditure) {
        this.expenditure = expenditure;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }


    public double getOriginal_distance() {
        return original_distance;
    }

    public void setOriginal_distance(double original_distance) {
        this.original_distance = original_distance;
    }


    public Long getReport() {
        return report;
    }

    public void setReport(Long report) {
        this.report = report;
    }


    public Long getTag3() {
        return tag3;
    }

    public void setTag3(Long tag3) {
        this.tag3 = tag3;
    }


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isRoundtrip() {
        return roundtrip;
    }

    public void setRoundtrip(boolean roundtrip) {
        this.roundtrip = roundtrip;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Long getCompensation_type() {
        return compensation_type;
    }

    public void setCompensation_type(Long compensation_type) {
        this.compensation_type = compensation_type;
    }

    public Long getMileage_rate() {
        return mileage_rate;
    }

    public void setMileage_rate(Long mileage_rate) {
        this.mileage_rate = mileage_rate;
    }

    public Double getCharge() {
        return charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public Double getNumber() {
        return number;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public ArrayList<PostLocation> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<PostLocation> locations) {
        this.locations = locations;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCategory() {
        return category;
    }

    public void setCategory(Long category) {
        this.category = category;
    }

    public Long getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(Long payment_method) {
        this.payment_method = payment_method;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getTag2() {
        return tag2;
    }

    public void setTag2(Long tag2) {
        this.tag2 = tag2;
    }

    public boolean isBillable() {
        return billable;
    }

    public void setBillable(boolean billable) {
        this.billable = billable;
    }

    public String getExpense_date() {
        return expense_date;
    }

    public void setExpense_date(String expense_date) {
        this.expense_date = expense_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getTag1() {
        return tag1;
    }

    public void setTag1(Long tag1) {
        this.tag1 = tag1;
    }

    public ArrayList<Long> getResources() {
        return resources;
    }

    public void setResources(ArrayList<Long> resources) {
        this.resources = resources;
    }

    public ArrayList<PostBillVat> getBill_vats() {
        return bill_vats;
    }

    public void setBill_vats(ArrayList<PostBillVat> bill_vats) {
        this.bill_vats = bill_vats;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Long getUser() {
        return user;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    public List<CustomFieldValueSend> getField_values() {
        return field_values;
    }

    public void setField_values(List<CustomFieldValueSend> field_values) {
        this.field_values = field_values;
    }

}
