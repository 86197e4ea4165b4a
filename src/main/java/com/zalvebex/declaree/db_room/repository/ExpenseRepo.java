/*
 * Stores Expense objects in the local Room database and reads them back together with the records
 * they point to. The write methods, insertExpense and updateExpense and their wrappers, first copy
 * the ids of nested objects such as the payment method, tags, report, category and mileage rate
 * into the expense's flat id columns, writing those objects through the shared DeclareeRepo as
 * they go. They then write the expense row and, last, rewrite the child rows keyed by its local
 * id. The read methods fetch flat rows through ExpenseDao and re-attach the nested objects by
 * looking up the stored ids, and each query variant loads a different subset.
 * getAllExpensesLiveList fills a LiveData list for observers, and two methods build PostExpense
 * lists for the create and update sync calls.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.pojo.Allowance;
import com.zalvebex.declaree.pojo.AllowanceComponent;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each instance owns one DAO and one LiveData. All the related repositories are reached through
 * the DeclareeRepo singleton and are not created here.
 */
public class ExpenseRepo {

    /**
     * Holds whatever getAllExpensesLiveList last posted. It starts with no value, and it can hold
     * null when the flag matches none of the cases or the DAO returns null.
     */
    private MutableLiveData<ArrayList<Expense>> expenseLiveList;

    private ExpenseDao expenseDao;
    /**
     * Package-private handle to the DeclareeRepo singleton, read once in the constructor. The
     * payment method, tag, report, category, mileage rate, bill VAT, location, resource and
     * violation repositories are all reached through it.
     */
    DeclareeRepo declareeRepo;
    /**
     * Built from the runtime class, so a subclass would log under its own simple name. Only
     * getExpenseByTagLevel uses it; the removal methods log under a fixed tag.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Needs a built DeclareeDatabase. The DAO is taken from it once and reused for every query
     * this instance makes.
     */
    public ExpenseRepo(DeclareeDatabase database) {

        if (expenseDao == null)
            expenseDao = database.getExpenseDao();

        declareeRepo = DeclareeRepo.getInstance();

        if (expenseLiveList == null)
            expenseLiveList = new MutableLiveData<>();
    }

    /**
     * Returns the same MutableLiveData instance on every call, so an observer attached once sees
     * every later post from getAllExpensesLiveList.
     */
    public MutableLiveData<ArrayList<Expense>> getExpenseLiveList() {
        return expenseLiveList;
    }

    /**
     * to save expenses in db
     *
     * @param expense
     * @param pull_flag
     * @return expenseRowID : local id assigned to this expense
     */
    public long insertExpense(Expense expense, int pull_flag) {

        // The flag is stamped first so that the row written near the end carries it. The value is
        // taken as given and is never checked.
        expense.setPull_flag(pull_flag);

        // A blank hash or the text "0" is replaced by the prefix AND- followed by a random UUID.
        // Components, the allowance row and allowance components below are all keyed by this hash,
        // so it has to be set before them.
        if (TextUtils.isEmpty(expense.getHash()) || expense.getHash().equals("0"))
            expense.setHash("AND-" + UUID.randomUUID().toString());

        // A missing or zero server id is replaced by Utils.getNegativeRandomNumber(). Custom field
        // values and violation rows below are keyed by this id, so it must be fixed before they
        // are written.
        if (expense.getExpenseId() == null || expense.getExpenseId() == 0)
            expense.setExpenseId(Utils.getNegativeRandomNumber());


        // The same pattern repeats for each nested reference below: copy the nested object's id
        // into the flat column and write the object through its repository, or store 0 when it is
        // absent. The payment method is written every time for the expense's organization, with no
        // presence check.
        if (expense.getPayment_method() != null) {
            expense.setPaymentMethodId(expense.getPayment_method().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(expense.getPayment_method(),expense.getOrganization_id());
        } else
            expense.setPaymentMethodId(0L);

        // A tag is written only when checkTagIsInOrganization says it is missing for this
        // organization, so a tag row that already exists is not rewritten from the copy carried on
        // the expense. Tag2 and tag3 follow the same rule.
        if (expense.getTag1() != null) {
            expense.setTagId(expense.getTag1().getId());
            boolean isTagPresent = declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag1().getId(),expense.getOrganization_id());
            if(!isTagPresent)
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag1(),expense.getOrganization_id());
        }else {
            expense.setTagId(0L);
        }

        if (expense.getTag2() != null) {
            expense.setTag2Id(expense.getTag2().getId());
            boolean isTagPresent = declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag2().getId(),expense.getOrganization_id());
            if(!isTagPresent)
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag2(),expense.getOrganization_id());
        } else {
            expense.setTag2Id(0L);
        }

        if (expense.getTag3() != null) {
            expense.setTag3Id(expense.getTag3().getId());
            boolean isTagPresent = declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag3().getId(),expense.getOrganization_id());
            if(!isTagPresent)
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag3(),expense.getOrganization_id());
        } else {
            expense.setTag3Id(0L);
        }

        // Unlike the three tags, the project goes through the tags repository with no presence
        // check, so it is written every time it is present.
        if (expense.getProject() != null) {
            expense.setProjetId(expense.getProject().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getProject(),expense.getOrganization_id());
        } else
            expense.setProjetId(0L);

        // A mileage rate that has its own currency overrides the expense currency. When the rate's
        // currency is null, the expense keeps the currency it already had. The rate id and the
        // rate itself are then stored like the other references.
        if (expense.getMileage_rate() != null) {
            if (expense.getMileage_rate().getCurrency() != null)
                expense.setCurrency(expense.getMileage_rate().getCurrency());
            expense.setMileageRateId(expense.getMileage_rate().getId());
            declareeRepo.getMileageRateRepo().insertOrReplaceMileageRate(expense.getMileage_rate(),expense.getOrganization_id());
        } else
            expense.setMileageRateId(0L);


        // The nested report is written through insertOrUpdate with this pull flag and the constant
        // 1011. The local row id it returns becomes the expense's local report link, next to the
        // server report id.
        if (expense.getReport() != null) {
            long localReportID = declareeRepo.getReportRepo().insertOrUpdate(expense.getReport(), pull_flag,1011);
            expense.setReportId(expense.getReport().getId());
            expense.setLocalReportId(localReportID);
        } else if(expense.getLocalReportId() != -1 || expense.getReportId() != -1){
            expense.setLocalReportId(0L);
            expense.setReportId(0L);
        }

        // The category is given the expense's organization id before the presence check, so a
        // category inserted here is stored under that organization.
        if (expense.getCategory() != null) {
            expense.setCategoryId(expense.getCategory().getId());
            expense.getCategory().setOrg_id(expense.getOrganization_id());
            boolean isCatPresent = declareeRepo.getCategoryRepo().isPresent(expense.getCategory().getId(),expense.getOrganization_id());
            if(!isCatPresent)
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(expense.getCategory(),expense.getOrganization_id());
        } else
            expense.setCategoryId(0L);

        // The compensation type takes the expense's organization id and is written every time it
        // is present, with no presence check.
        if (expense.getCompensation()!=null) {
            expense.setCompensation_id(expense.getCompensation().getId());
            expense.getCompensation().setOrganizationId(expense.getOrganization_id());
            declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(expense.getCompensation());
        } else
            expense.setCompensation_id(0L);

        // A non-empty component list is written under the expense hash. An empty or missing list
        // makes deSelectComponentByHash run for that hash instead.
        if (expense.getComponents()!=null && expense.getComponents().size()>0){
            declareeRepo.getComponentRepo().insertOrReplaceComponentList(expense.getComponents(),expense.getHash());
        } else
            declareeRepo.getComponentRepo().deSelectComponentByHash(expense.getHash()); //clearing selected allowance components  set by default

        // The allowance row is built only when a region is set, and expense.getAllowance() is then
        // read without a null check, so on this path a region requires an allowance. The new
        // Allowance copies its id, compensation type, currency and values from the nested
        // allowance, takes the stay dates and the region from the expense, and links to the
        // expense by hash, not by a numeric id.
        if(expense.getRegion()!=null){
            expense.setAllowanceId(expense.getAllowance().getId());

            Allowance allowance = new Allowance();
            allowance.setId(expense.getAllowance().getId());
            allowance.setCompensationTypeId(expense.getAllowance().getCompensationTypeId());
            allowance.setExpenseId(expense.getHash());
            allowance.setRegioinId(expense.getRegion().getId());
            allowance.setStay_from(expense.getStay_from());
            allowance.setStay_to(expense.getStay_to());
            allowance.setCurrency(expense.getAllowance().getCurrency());
            allowance.setValues(expense.getAllowance().getValues());
            allowance.setRegion(expense.getRegion());

            declareeRepo.getAllowanceRepo().insertOrReplace(allowance);
            // The id is read back from the allowance after insertOrReplace, so the expense carries
            // whatever id that object holds after the call.
            expense.setAllowanceId(allowance.getId());
        }

        // Addition and subtraction components are written one at a time under the expense hash. A
        // null holder or a null component list skips this step.
        if(expense.getAdditionsSubstractions()!=null && expense.getAdditionsSubstractions().getComponents()!=null){
            for(AllowanceComponent allowanceComponent:expense.getAdditionsSubstractions().getComponents())
                declareeRepo.getAllowanceComponentRepo().insertOrUpdate(allowanceComponent,expense.getHash());

        }


        // The expense row is written only after every referenced id above is set. The row id it
        // returns is the local key used by every child table below, and it is also this method's
        // result.
        long expenseLocalId = expenseDao.insertExpenses(expense);

        // Custom field values are keyed by both the new local row id and the server id fixed near
        // the top.
        if (expense.getField_values() != null && expense.getField_values().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(expense.getField_values(),expenseLocalId,expense.getExpenseId());
        }

        // Old bill VAT mappings for this local id are deleted before the new list is written. If
        // the delete fails, the error is printed and the insert below still runs.
        try {
            declareeRepo.getBillVatMappingRepo().deleteExpenseVatMappingLocal(expenseLocalId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (expense.getBill_vats() != null && expense.getBill_vats().size() > 0) {
            declareeRepo.getBillVatRepo().insertOrUpateBillVatsList(expense.getBill_vats(), expenseLocalId, expense.getOrganization_id());
        }

        // Location mappings are cleared the same way but without a try block, so an exception here
        // ends the method after the expense row has already been written.
        DeclareeRepo.getInstance().getLocationMappingRepo().deleteExpenseMapping(expenseLocalId);
        if (expense.getLocations() != null && expense.getLocations().size() > 0) {
            declareeRepo.getLocationRepo().insertOrReplaceLocationList(expense.getLocations(), expenseLocalId);
        }

        // Any exception from removing the old resource mappings is swallowed without logging. The
        // resource list is then written against the new row id, the organization and the user.
        try {
            declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(expense.getExpenseLocalId());
        }catch (Exception ex){}

        if (expense.getResources() != null && expense.getResources().size()>0) {
            declareeRepo.getResourceRepo().insertResourcesListOfExpence(expense.getResources(),expenseLocalId,expense.getOrganization_id(), expense.getUser_id());
        }

        // Violation mappings are keyed by the server expense id, not the local row id, so they are
        // cleared and rewritten using the id fixed near the top of the method.
        try {
            declareeRepo.getViolationMappingRepo().deleteExpenseViolationMappingData(expense.getExpenseId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (expense.getViolations() != null && expense.getViolations().size() > 0) {
            for (Violations violations : expense.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceExpenseViolation(violations, expense.getExpenseId());
            }
        }

        return expenseLocalId;
    }

    /**
     * to update expenses
     */
    public long updateExpense(Expense expense, int pull_flag) {

        // Any local id the caller set is replaced here. The hash lookup wins, and the server-id
        // lookup runs only when the hash gives 0. Unlike insertExpense, no hash or server id is
        // generated.
        long expenseRowId = declareeRepo.getExpenseRepo().getLocalIdByHash(expense.getHash());
        expense.setPull_flag(pull_flag);

        expense.setExpenseLocalId(expenseRowId);
        if (expense.getExpenseLocalId() == null || expense.getExpenseLocalId() == 0)
            expense.setExpenseLocalId(getLocalId(expense.getExpenseId()));

        // From here to the allowance components, the reference handling matches insertExpense
        // except for the report block.
        if (expense.getPayment_method() != null) {
            expense.setPaymentMethodId(expense.getPayment_method().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(expense.getPayment_method(),expense.getOrganization_id());
        } else
            expense.setPaymentMethodId(0L);

        if (expense.getTag1() != null) {
            expense.setTagId(expense.getTag1().getId());
            boolean isTagPresent = declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag1().getId(),expense.getOrganization_id());
            if(!isTagPresent)
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag1(),expense.getOrganization_id());
        }else {
            expense.setTagId(0L);
        }

        if (expense.getTag2() != null) {
            expense.setTag2Id(expense.getTag2().getId());
            boolean isTagPresent = declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag2().getId(),expense.getOrganization_id());
            if(!isTagPresent)
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag2(),expense.getOrganization_id());
        } else {
            expense.setTag2Id(0L);
        }

        if (expense.getTag3() != null) {
            expense.setTag3Id(expense.getTag3().getId());
            boolean isTagPresent = declareeRepo.getTagsRepo().checkTagIsInOrganization(expense.getTag3().getId(),expense.getOrganization_id());
            if(!isTagPresent)
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getTag3(),expense.getOrganization_id());
        } else {
            expense.setTag3Id(0L);
        }

        if (expense.getProject() != null) {
            expense.setProjetId(expense.getProject().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(expense.getProject(),expense.getOrganization_id());
        } else
            expense.setProjetId(0L);

        if (expense.getMileage_rate() != null) {
            if (expense.getMileage_rate().getCurrency() != null)
                expense.setCurrency(expense.getMileage_rate().getCurrency());
            expense.setMileageRateId(expense.getMileage_rate().getId());
            declareeRepo.getMileageRateRepo().insertOrReplaceMileageRate(expense.getMileage_rate(),expense.getOrganization_id());
        } else
            expense.setMileageRateId(0L);

        // An existing local report is reused by looking up the nested report's server id, and the
        // report is inserted only when that lookup gives 0 or less. For example, server id 42
        // already held in local row 9 links the expense to 9 without rewriting the report.
        if (expense.getReport() != null) {
            long localReportID = declareeRepo.getReportRepo().getLocalReportId(expense.getReport().getId());
            if (localReportID <= 0) {
                localReportID = declareeRepo.getReportRepo().insertOrUpdate(expense.getReport(), pull_flag,1011);
            }
            // A report with a positive server id has push flag 1 set on the nested object. This
            // happens after any insert above.
            if (expense.getReport().getId() > 0) {
                expense.getReport().setPush_flag(1);
            }

            expense.setReportId(expense.getReport().getId());
            expense.setLocalReportId(localReportID);
        } else if(expense.getLocalReportId() != -1 || expense.getReportId() != -1){
            expense.setLocalReportId(0L);
            expense.setReportId(0L);
        }

        if (expense.getCategory() != null) {
            expense.setCategoryId(expense.getCategory().getId());
            expense.getCategory().setOrg_id(expense.getOrganization_id());
            boolean isCatPresent = declareeRepo.getCategoryRepo().isPresent(expense.getCategory().getId(),expense.getOrganization_id());
            if(!isCatPresent)
                declareeRepo.getCategoryRepo().insertOrReplaceCategory(expense.getCategory(),expense.getOrganization_id());
        } else
            expense.setCategoryId(0L);

        if (expense.getCompensation()!=null) {
            expense.setCompensation_id(expense.getCompensation().getId());
            expense.getCompensation().setOrganizationId(expense.getOrganization_id());
            declareeRepo.getCompensationTypeRepo().insertOrReplaceCompensationTypes(expense.getCompensation());
        } else
            expense.setCompensation_id(0L);

        if (expense.getComponents()!=null && expense.getComponents().size()>0){
            declareeRepo.getComponentRepo().insertOrReplaceComponentList(expense.getComponents(),expense.getHash());
        } else
            declareeRepo.getComponentRepo().deSelectComponentByHash(expense.getHash()); //clearing selected allowance components  set by default

        if(expense.getRegion()!=null){
            expense.setAllowanceId(expense.getAllowance().getId());

            Allowance allowance = new Allowance();
            allowance.setId(expense.getAllowance().getId());
            allowance.setCompensationTypeId(expense.getAllowance().getCompensationTypeId());
            allowance.setExpenseId(expense.getHash());
            allowance.setRegioinId(expense.getRegion().getId());
            allowance.setStay_from(expense.getStay_from());
            allowance.setStay_to(expense.getStay_to());
            allowance.setCurrency(expense.getAllowance().getCurrency());
            allowance.setValues(expense.getAllowance().getValues());
            allowance.setRegion(expense.getRegion());

            declareeRepo.getAllowanceRepo().insertOrReplace(allowance);
            expense.setAllowanceId(allowance.getId());
        }

        if(expense.getAdditionsSubstractions()!=null && expense.getAdditionsSubstractions().getComponents()!=null){
            for(AllowanceComponent allowanceComponent:expense.getAdditionsSubstractions().getComponents())
                declareeRepo.getAllowanceComponentRepo().insertOrUpdate(allowanceComponent,expense.getHash());

        }

        // Returns the DAO's update result, not a row id. insertOrUpdate reads the local id back
        // from the expense instead.
        long updatedCounts = expenseDao.updateExpense(expense);

        // Child rows below are keyed by the local id resolved at the top of the method, so they
        // attach to the existing row even though no insert happened.
        long expenseLocalId = expense.getExpenseLocalId();

        if (expense.getField_values() != null && expense.getField_values().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(expense.getField_values(),expenseLocalId,expense.getExpenseId());
        }

        try {
            declareeRepo.getBillVatMappingRepo().deleteExpenseVatMappingLocal(expenseLocalId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike insertExpense, bill VAT lines are not written for expenses of type 1. The mapping
        // delete just above still runs whatever the type.
        if (expense.getBill_vats() != null && expense.getBill_vats().size() > 0 && expense.getType() != 1) {
            declareeRepo.getBillVatRepo().insertOrUpateBillVatsList(expense.getBill_vats(), expenseLocalId, expense.getOrganization_id());
        }

        // As in insertExpense, this delete has no try block, so an exception stops the update
        // before resources and violations are rewritten.
        declareeRepo.getLocationMappingRepo().deleteExpenseMapping(expenseLocalId);
        if (expense.getLocations() != null && expense.getLocations().size() > 0) {
            declareeRepo.getLocationRepo().insertOrReplaceLocationList(expense.getLocations(), expenseLocalId);
        }

        // Here a failed resource-mapping delete is printed rather than ignored.
        try {
            declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(expense.getExpenseLocalId());
        }catch (Exception e){ e.printStackTrace(); }

        if (expense.getResources() != null && expense.getResources().size()>0) {
            declareeRepo.getResourceRepo().insertResourcesListOfExpence(expense.getResources(),expense.getExpenseLocalId(),expense.getOrganization_id(), expense.getUser_id());
        }

        try {
            declareeRepo.getViolationMappingRepo().deleteExpenseViolationMappingData(expense.getExpenseId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (expense.getViolations() != null && expense.getViolations().size() > 0) {
            for (Violations violations : expense.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceExpenseViolation(violations, expense.getExpenseId());
            }
        }

        return updatedCounts;
    }

    /**
     * to update expenses, looking up the local id by hash
     */
    public long updateExpenseWithHash(Expense expense, int pull_flag) {

        // The local id set here is replaced by updateExpense's own hash lookup at its start. The
        // value returned is the DAO update result, not a row id.
        long expenseRowId = expenseDao.getExpenseLocalIdByHash(expense.getHash());
        expense.setExpenseLocalId(expenseRowId);

        return updateExpense(expense, pull_flag);
    }

    /**
     * to update expenses, looking up the local id by expense id
     */
    public long updateExpenseWithExpenseId(Expense expense, int pull_flag) {

        // Looks up the local row by server id. updateExpense then prefers its own hash lookup and
        // falls back to a server-id lookup only when the hash finds nothing.
        long expenseRowId = getLocalId(expense.getExpenseId());
        expense.setExpenseLocalId(expenseRowId);

        return updateExpense(expense, pull_flag);
    }

    /**
     * to get expense local id from expenseid
     */
    public long getLocalId(long expense_id) {
        return expenseDao.getLocalId(expense_id);
    }

    /**
     * to get expense local id from hash id
     */
    public long getLocalIdByHash(String hash_id) {
        return expenseDao.getLocalIdByHash(hash_id);
    }

    /**
     * to check if expense is present and if not preset then insert expense in local db
     *
     * @param expense
     * @return localID
     */
    public long insertOrUpdate(Expense expense, int pull_flag) {
        // The flag is set here and set again inside whichever of insertExpense or updateExpense
        // runs.
        expense.setPull_flag(pull_flag);
        // The DAO check takes both the server id and the hash. A result above 0 is used as the
        // existing row's local id and leads to an update; anything else leads to an insert.
        long localID = expenseDao.isPresent(expense.getExpenseId(), expense.getHash());
        if (localID > 0) {//already present in local db
            expense.setExpenseLocalId(localID);
            updateExpense(expense, pull_flag);
            // Read back from the expense because updateExpense returns an update count, and it may
            // have replaced the local id with its own hash lookup.
            localID = expense.getExpenseLocalId();
        } else {
            //insert new expense in local db
            localID = insertExpense(expense, pull_flag);
        }
        return localID;
    }

    /**
     * is expense Present
     *
     * @param expenseServerId
     * @return
     */
    public boolean isPresent(long expenseServerId) {
        // True only when the server-id check returns a value above 0.
        long isPresent = expenseDao.isPresent(expenseServerId);
        return isPresent > 0;
    }

    /**
     * ger all expenses according to expense flag
     */
    public ArrayList<Expense> getAllExpenses(int expense_flag, long orgId, long userId) {

        // Stays null when expense_flag matches none of the five Constants cases, and in that case
        // the method returns null rather than an empty list.
        ArrayList<Expense> expenses = null;

        switch (expense_flag) {

            case Constants.UNREPORTED_EXPENSE://GET UNREPORTED EXPENSES
                // The cast requires the DAO to return an ArrayList. Any other List type would
                // throw ClassCastException here, and the same holds for the other casts in this
                // class.
                expenses = (ArrayList<Expense>) expenseDao.getUnReportedExpenses(orgId, userId);
                break;

            case Constants.SUBMITTED_EXPENSE://get submitted expense list
                expenses = (ArrayList<Expense>) expenseDao.getSubmittedExpenses(orgId, userId);
                break;

            case Constants.UNSUBMITTED_EXPENSE: //GET UNSUBMITTED EXPENSES
                expenses = (ArrayList<Expense>) expenseDao.getUnsubmittedExpenses(orgId, userId);
                break;

            case Constants.ALL_EXPENSE:
                expenses = (ArrayList<Expense>) expenseDao.getAllExpenses(orgId, userId);
                break;

            case Constants.WITHOUT_REPORT_EXPENSE://GET ALL EXPENSES WITHOUT REPORTS //all without trip exp
                expenses = (ArrayList<Expense>) expenseDao.getWithoutReportExpenses(orgId, userId);
                break;

        }

        // Each row holds only flat ids, so every nested object is re-attached with its own lookup:
        // nine repository calls per row, plus a tenth when a mileage rate id is stored.
        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                // In the list methods the report comes from getReportState by server report id.
                // getExpense and getExpenseByServerId instead load it with getReportData by local
                // report id.
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                // A mileage rate id of 0 is what insertExpense and updateExpense store when no
                // rate is present, so the lookup is skipped and the field keeps whatever the DAO
                // row gave it.
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                // Country names are lowercased in place on the returned objects using the device's
                // default locale. For example, a stored "Spain" comes back as "spain".
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expenses;
    }

    /**
     * ger all expenses according to expense flag
     */
    public void getAllExpensesLiveList(int expense_flag, long orgId, long userId) {

        // Same query and enrichment as getAllExpenses, but the result is published to
        // expenseLiveList instead of being returned.
        ArrayList<Expense> expenses = null;

        switch (expense_flag) {

            case Constants.UNREPORTED_EXPENSE://GET UNREPORTED EXPENSES
                expenses = (ArrayList<Expense>) expenseDao.getUnReportedExpenses(orgId, userId);
                break;

            case Constants.SUBMITTED_EXPENSE://get submitted expense list
                expenses = (ArrayList<Expense>) expenseDao.getSubmittedExpenses(orgId, userId);
                break;

            case Constants.UNSUBMITTED_EXPENSE: //GET UNSUBMITTED EXPENSES
                expenses = (ArrayList<Expense>) expenseDao.getUnsubmittedExpenses(orgId, userId);
                break;

            case Constants.ALL_EXPENSE:
                expenses = (ArrayList<Expense>) expenseDao.getAllExpenses(orgId, userId);
                break;

            case Constants.WITHOUT_REPORT_EXPENSE://GET ALL EXPENSES WITHOUT REPORTS //all without trip exp
                expenses = (ArrayList<Expense>) expenseDao.getWithoutReportExpenses(orgId, userId);
                break;

        }

        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        // postValue may be called from a background thread. Observers receive the list later on
        // the main thread, and if several posts happen before that, only the last is delivered. A
        // null list is posted as it is.
        expenseLiveList.postValue(expenses);
    }

    /**
     * ger all Report expenses
     */
    public ArrayList<Expense> getAllReportExpenses(long reportId) {

        // Fetches the report's expenses and enriches each row the same way as getAllExpenses. A
        // null DAO result is returned as null.
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpenses(reportId);

        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expenses;
    }


    /**
     * ger all Report expenses
     */
    public ArrayList<Expense> getAllReportExpensesForPost(long reportId) {

        // Uses the DAO's separate post query for the report, with the same per-row enrichment as
        // getAllReportExpenses.
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesForPost(reportId);

        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expenses;
    }

    /**
     * ger all Report expenses
     */
    public ArrayList<Expense> getAllReportExpensesNoViolationByServerId(long reportId, boolean isAllowanceOnly) {

        // Each row here is loaded with its violations and also with its allowance, found by the
        // expense hash.
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByServerId(reportId);
        // This list is always returned, so the method gives an empty list rather than null when
        // the DAO finds nothing.
        ArrayList<Expense> allowanceExpenses = new ArrayList<>();

        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                expense.setAllowance(declareeRepo.getAllowanceRepo().getAllowanceData(expense.getHash()));
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
                // With isAllowanceOnly, the allowance id comes from the allowance row found by
                // hash when there is one; otherwise the stored id is kept. Only ids above 0 pass.
                // For example, an expense with no allowance row and stored id 0 is dropped, while
                // one whose allowance row has id 12 is kept.
                if (isAllowanceOnly) {
                    if (expense.getAllowance() != null)
                        expense.setAllowanceId(expense.getAllowance().getId());

                    if (expense.getAllowanceId() != null && expense.getAllowanceId() > 0)
                        allowanceExpenses.add(expense);
                } else
                    allowanceExpenses.add(expense);

            }
        }

        return allowanceExpenses;
    }


    /**
     * ger all Report expenses
     */
    public ArrayList<Expense> getAllExpensesWithotReport(long orgId, long userId) {

        // Returns the expenses that have no report, enriched like getAllExpenses and also given
        // their allowance by hash.
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getWithoutReportExpenses(orgId, userId);

        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                expense.setAllowance(declareeRepo.getAllowanceRepo().getAllowanceData(expense.getHash()));
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expenses;
    }


    /**
     * ger all Report expenses
     */
    public ArrayList<Expense> getAllReportExpensesNoViolationByLocalId(long reportLocalId) {

        // Lighter enrichment for this local-report query: no violations and no allowance are
        // loaded for these rows.
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByLocalId(reportLocalId);

        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }

        return expenses;
    }

    /**
     * ger all Report expenses
     */
    public ArrayList<Expense> getAllReportExpensesForTotalByServerId(long reportId) {

        // Raw DAO rows with no nested objects attached, so callers get only the flat columns.
        return (ArrayList<Expense>) expenseDao.getAllReportExpensesByServerId(reportId);

    }

    /**
     * ger all Report expenses
     */
    public ArrayList<Expense> getAllReportExpensesForTotalByLocalId(long reportLocalId) {

        // Raw rows by local report id, with no enrichment, the counterpart of the server-id method
        // above.
        return  (ArrayList<Expense>) expenseDao.getAllReportExpensesByLocalId(reportLocalId);

    }

    /**
     * Loads the report's rows by server report id and attaches only the payment method, report
     * state, compensation type, allowance and mileage rate. Tags, category, bill VATs and
     * violations stay as the DAO left them.
     */
    public ArrayList<Expense> getAllReportExpensesNoViolationAllowanceByServerId(long reportId) {
        ArrayList<Expense> expenses = (ArrayList<Expense>) expenseDao.getAllReportExpensesByServerId(reportId);
        if (expenses != null && expenses.size() > 0) {

            for (Expense expense : expenses) {
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setAllowance(DeclareeRepo.getInstance().getAllowanceRepo().getAllowanceData(expense.getHash()));
                if (expense.getMileageRateId() != 0l)
                    expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
                if (expense.getCountryName() != null)
                    expense.setCountryName(expense.getCountryName().toLowerCase());
            }
        }
        return expenses;

    }

    /**
     * The cast requires the DAO list to be an ArrayList, unlike getExpenseHashes, which copies the
     * result into a new one.
     */
    public ArrayList<Long> getExpenseIds(long reportId) {
        return (ArrayList<Long>) expenseDao.getExpenseIds(reportId);
    }

    /**
     * Copies into a fresh ArrayList, so it works whatever List type the DAO returns, but it would
     * throw on a null result.
     */
    public ArrayList<String> getExpenseHashes(long reportId) {
        return new ArrayList<String>(expenseDao.getExpenseHashes(reportId));
    }

    public long getExpenseServerId(long localId) {
        return expenseDao.getExpenseServerId(localId);
    }

    /**
     * Counts a report's expenses by its local id. getReportExpensesCount calls the same DAO query.
     */
    public int getExpenseCountOfReport(Long localReportId) {
        return expenseDao.getExpenseReportCount(localReportId);
    }

    /**
     * Passes the server id, the pull flag and the deleted marker straight to the DAO and returns
     * its result.
     */
    public long updateErrorExpenses(long expenseServerId, int pullFlag, boolean deleted) {
        return expenseDao.updateErrorExpenses(expenseServerId, pullFlag, deleted);
    }

    /**
     * A null list and null entries are skipped. Each remaining id gets its own DAO update with the
     * same pair of report ids.
     */
    public void updateReportId(ArrayList<Long> expense_ids, long expenseReportId, long expenseLocalRepId) {
        if (expense_ids != null)
            for (Long expenseid : expense_ids) {
                if (expenseid != null)
                    expenseDao.updateReportId(expenseid, expenseReportId, expenseLocalRepId);
            }
    }

    /**
     * Unboxes the id, so a null Long throws NullPointerException here.
     */
    public void updateExpenseReportId(Long expenseid, long expenseReportId, long expenseLocalRepId) {
        expenseDao.updateExpenseReportId(expenseid.longValue(), expenseReportId, expenseLocalRepId);
    }

    /**
     * The same update as the overload above, but it finds the expense by hash.
     */
    public void updateExpenseReportId(String expenseHash, long expenseReportId, long expenseLocalRepId) {
        expenseDao.updateExpenseReportId(expenseHash, expenseReportId, expenseLocalRepId);
    }


    /**
     * Full single-row load by local id. Besides the list enrichment, it attaches the allowance,
     * locations and resources, and loads the report by local report id. A null DAO result is
     * returned unchanged.
     */
    public Expense getExpense(long localId) {

        Expense expense = expenseDao.getExpense(localId);

        if (expense != null) {
            expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
            expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
            expense.setReport(declareeRepo.getReportRepo().getReportData(expense.getLocalReportId()));
            expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
            expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
            expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
            expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
            expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
            expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
            expense.setAllowance(DeclareeRepo.getInstance().getAllowanceRepo().getAllowanceData(expense.getHash()));
            expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
            expense.setResources(declareeRepo.getResourceRepo().getExpenseResources(expense.getExpenseLocalId()));
            if (expense.getMileageRateId() != 0l)
                expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
            if (expense.getCountryName() != null)
                expense.setCountryName(expense.getCountryName().toLowerCase());
            return expense;
        } else {
            return expense;
        }


    }

    /**
     * Same full enrichment as getExpense, but it starts from the server id.
     */
    public Expense getExpenseByServerId(long expenseServerId) {

        Expense expense = expenseDao.getExpenseByServerId(expenseServerId);

        if (expense != null) {
            expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
            expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
            expense.setReport(declareeRepo.getReportRepo().getReportData(expense.getLocalReportId()));
            expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
            expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
            expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
            expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
            expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
            expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
            expense.setAllowance(DeclareeRepo.getInstance().getAllowanceRepo().getAllowanceData(expense.getHash()));
            expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
            expense.setResources(declareeRepo.getResourceRepo().getExpenseResources(expense.getExpenseLocalId()));
            if (expense.getMileageRateId() != 0l)
                expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
            if (expense.getCountryName() != null)
                expense.setCountryName(expense.getCountryName().toLowerCase());
            return expense;
        } else {
            return expense;
        }


    }


    /**
     * setting flag delete for deleted expense
     */
    public void markExpenseAsDeleted(long expenseId, long organizationId) {
        // Logged at error level under the fixed ExpenseRemove tag rather than TAG, which every
        // removal and report-clearing method in this class shares.
        Log.e("ExpenseRemove", "markExpenseAsDeleted= expenseId " + expenseId);
        expenseDao.markExpenseAsDeleted(expenseId, organizationId);
    }

    /**
     * setting flag delete for deleted expense
     */
    public int markExpenseAsDeletedWithLocalId(long expenseId, long organizationId) {
        // Returns the DAO's result, unlike markExpenseAsDeleted, which returns nothing.
        Log.e("ExpenseRemove", "markExpenseAsDeletedWithLocalId= expenseLocalId " + expenseId);
        return expenseDao.markExpenseAsDeletedWithLocalId(expenseId, organizationId);
    }

    /**
     * setting flag delete for deleted expense
     */
    public void deletedExpenseByHash(String hash, long orgnaizationId) {
        // Removes the expense by hash within the given organization, after logging the hash.
        Log.e("ExpenseRemove", "deletedExpenseByHash= expenseHash " + hash);
        expenseDao.deletedExpenseByHash(hash,orgnaizationId);
    }

    /**
     * to get all create expense for post call
     */
    public ArrayList<PostExpense> getAllExpenseToCreateForPost(long orgId, long userId) {

        // Rows to be created on the server. Null comes back when the DAO finds none, while a
        // non-empty DAO result can still produce an empty list if every row is skipped below.
        List<Expense> expense_list = expenseDao.getAllExpenseToCreateForPost(orgId, userId);

        if (expense_list != null && expense_list.size() > 0) {
            ArrayList<PostExpense> post_expense_list = new ArrayList<>();
            for (Expense expense : expense_list) {
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
                expense.setField_values(declareeRepo.getCustomFieldValueRepo().getExpenseCustomFieldValue(expense.getExpenseLocalId()));
                // Resource ids are read before PostExpense is built, and they are set on it only
                // when the lookup is not null.
                ArrayList<Long> resourcesId = declareeRepo.getResourceRepo().getResourcesId(expense.getExpenseLocalId());

                // An expense linked to a local report that has no server id takes the report's
                // server id if one exists now. For example, local report 7 whose report now has
                // server id 42 gets reportId 42 and is posted, while one still at 0 is left out.
                if(expense.getLocalReportId() > 0 && expense.getReportId() <= 0) {
                    expense.setReportId(declareeRepo.getReportRepo().getServerReportId(expense.getLocalReportId()));
                }

                PostExpense post_expense = new PostExpense(expense);
                // A -1 in either report link is sent as report -1 on the post object.
                if(expense.getReportId() == -1 || expense.getLocalReportId() == -1)
                    post_expense.setReport(-1L);
                if (resourcesId != null)
                    post_expense.setResources(resourcesId);

                // skip expenses whose report has no server id yet
                if(expense.getLocalReportId() > 0 && expense.getReportId() <= 0){

                } else
                    post_expense_list.add(post_expense);
            }
            return post_expense_list;
        }
        return null;
    }

    /**
     * to get all update expense for post call
     */
    public ArrayList<PostExpense> getAllExpenseToUpdateForPost(long orgId, long userId) {
        // Stays null only when the DAO returns null. Otherwise a list is returned, possibly empty,
        // unlike the create path, which returns null for no rows.
        ArrayList<PostExpense> post_expense_list = null;
        ArrayList<Expense> expense_list = (ArrayList<Expense>) expenseDao.getAllExpenseToUpdateForPost(orgId, userId);
        if (expense_list != null) {
            post_expense_list = new ArrayList<>();

            for (Expense expense : expense_list) {

                // Unlike the create path, report ids are neither resolved nor filtered here, so
                // every row found is posted.
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setLocations(declareeRepo.getLocationRepo().getAllExpenseLocation(expense.getExpenseLocalId()));
                expense.setField_values(declareeRepo.getCustomFieldValueRepo().getExpenseCustomFieldValue(expense.getExpenseLocalId()));

                ArrayList<Long> resourcesId = declareeRepo.getResourceRepo().getResourcesId(expense.getExpenseLocalId());

                PostExpense post_expense = new PostExpense(expense);
                if (resourcesId != null)
                    post_expense.setResources(resourcesId);

                post_expense_list.add(post_expense);

            }
        }


        return post_expense_list;
    }


    /**
     * get count of expenses in a report
     */
    public long getReportExpensesCount(Long reportRID) {

        // The same DAO query as getExpenseCountOfReport, with the result widened to long.
        return expenseDao.getExpenseReportCount(reportRID);
    }


    /**
     * Writes the server report id onto the expense with this local id.
     */
    public void updateServerReportId(long expenseLocalId, long reportServerId) {
        expenseDao.updateServerReportId(expenseLocalId, reportServerId);
    }

    /**
     * Each id is updated only when isAlreadyReportAdded finds no existing link to this report
     * pair, so calling again with the same ids makes no further DAO updates. A null list does
     * nothing.
     */
    public void updateReportIdAndSync(ArrayList<Long> expenseLocalIds, long reportServerId, long reportLoacalId, int syncState) {
        if (expenseLocalIds != null) {
            for (Long expenseid : expenseLocalIds) {

                //SEARCH FOR EXPENSE EXISTING MAPPING TO REPORT
                boolean isExist = isAlreadyReportAdded(expenseid, reportServerId, reportLoacalId);
                if (!isExist)
                    expenseDao.updateReportIdAndSync(expenseid, reportServerId, reportLoacalId, syncState);
            }
        }
    }

    /**
     * True when the DAO returns a value above 0.
     */
    private boolean isAlreadyReportAdded(Long expenseLocalId, long reportServerId, long reportLoacalId) {
        return expenseDao.isAlreadyReportAdded(expenseLocalId, reportServerId, reportLoacalId) > 0;
    }

    /**
     * Clears the report links of the expenses in the given local report, after logging the id.
     */
    public void clearLocalReportId(long reportLocalId) {
        Log.e("ExpenseRemove", "clearLocalReportId= localReportId " + reportLocalId);
        expenseDao.clearReportId(reportLocalId);
    }

    /**
     * Clears both report links by passing 0 for the server and local report ids, together with the
     * given pull flag.
     */
    public int clearReportIdAndUpdate(long expenseServerId, int pullFlag) {
        Log.e("ExpenseRemove", "clearReportIdAndUpdate= serverExpenseId " + expenseServerId);
        return expenseDao.clearReportIdAndUpdate(expenseServerId, 0L, 0L, pullFlag);
    }

    /**
     * Calls the DAO's updateReportIdAndSync directly with both report ids set to 0 and sync state
     * 2, so the existing-link check in the public updateReportIdAndSync does not apply.
     */
    public int clearReportByExpenseLocalId(long localId) {
        Log.e("ExpenseRemove", "clearReportByExpenseLocalId= expenseLocalId " + localId);
        return expenseDao.updateReportIdAndSync(localId,0L,0L,2);
    }

    /**
     * Finds the child expense of a parent server id and enriches it like getAllExpenses plus its
     * allowance. No locations or resources are loaded.
     */
    public Expense getChildExpenseByParentServerId(long parentServerId) {

        Expense expense = expenseDao.getChildExpenseByParentServerId(parentServerId);

        if (expense != null) {
            expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
            expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
            expense.setReport(declareeRepo.getReportRepo().getReportState(expense.getReportId()));
            expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
            expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
            expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
            expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
            expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));
            expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));
            expense.setAllowance(DeclareeRepo.getInstance().getAllowanceRepo().getAllowanceData(expense.getHash()));
            if (expense.getMileageRateId() != 0l)
                expense.setMileage_rate(declareeRepo.getMileageRateRepo().getMileageRateData(expense.getMileageRateId()));
            if (expense.getCountryName() != null)
                expense.setCountryName(expense.getCountryName().toLowerCase());
            return expense;
        } else {
            return expense;
        }


    }


    /**
     * Chooses one of three DAO queries by level, filtering by tag1 only, by tag1 and tag2, or by
     * all three tags. Any other level leaves the list empty, so an empty list is returned rather
     * than null.
     */
    public ArrayList<Expense> getExpenseByTagLevel(long organizationId, long userId, long selectedTag1Id, long selectedTag2Id, long selectedTag3Id, int selectedLevel) {
        Log.d(TAG, "getExpenseByTagLevel: "+selectedTag1Id+" -- "+selectedTag2Id+" -- "+selectedTag3Id+" -- "+selectedLevel);

        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        // Rows are copied into this second list as they are enriched. This path loads no report,
        // allowance or mileage rate, and it does not lowercase country names.
        ArrayList<Expense> expenses = new ArrayList<>();

        if(selectedLevel == 1){

            expenseArrayList = new ArrayList<>(expenseDao.getAllTagOneLevelExpenses(organizationId,userId,selectedTag1Id));

        }else if(selectedLevel == 2){

            expenseArrayList = new ArrayList<>(expenseDao.getAllTagTwoLevelExpenses(organizationId,userId,selectedTag1Id,selectedTag2Id));

        }else if(selectedLevel == 3){

            expenseArrayList = new ArrayList<>(expenseDao.getAllTagThreeLevelExpenses(organizationId,userId,selectedTag1Id,selectedTag2Id,selectedTag3Id));

        }

        if (expenseArrayList.size() > 0) {

            for (Expense expense :expenseArrayList) {
                expense.setViolations(declareeRepo.getViolationRepo().getViolationsByExpenseId(expense.getExpenseId()));
                expense.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(expense.getPaymentMethodId()));
                expense.setBill_vats(declareeRepo.getBillVatRepo().getBillVatData(expense.getExpenseLocalId()));
                expense.setCompensation(declareeRepo.getCompensationTypeRepo().getCompensationTypesData(expense.getCompensation_id()));
                expense.setTag1(declareeRepo.getTagsRepo().getTags(expense.getTagId()));
                expense.setTag2(declareeRepo.getTagsRepo().getTags(expense.getTag2Id()));
                expense.setTag3(declareeRepo.getTagsRepo().getTags(expense.getTag3Id()));

                expense.setCategory(declareeRepo.getCategoryRepo().getCategory(expense.getCategoryId()));

                expenses.add(expense);

            }
            return expenses;
        } else {
            return expenses;
        }


    }

    /**
     * Package-private. Any total that is not above 0, including a negative value or NaN, comes
     * back as 0.0. For example, -12.5 gives 0.0, while 30.0 stays 30.0.
     */
    double getAllReportAmount(long localReportId){
        double totalAmount = expenseDao.getAllReportAmount(localReportId);
        if(totalAmount >0)
            return totalAmount;
        else
            return 0.;
    }

    /**
     * Returns the DAO's result for clearing the whole expense table.
     */
    public int clearExpenseTable() {
        return expenseDao.clearExpenseTable();
    }

    /**
     * Writes a state value for the expense with this hash and returns the DAO's result.
     */
    public int setState(String expenseHash, int state) {
        return expenseDao.setState(expenseHash,state);
    }

    /**
     * Finds the local id by hash and then runs the full getExpense load, so the result also
     * carries locations, resources and the allowance.
     */
    public Expense getExpenseByHash(String expenseHash) {
        return getExpense(expenseDao.getExpenseLocalIdByHash(expenseHash));
    }
}
