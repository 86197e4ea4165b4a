/*
 * Stores and reads custom field values attached to reports, expenses and advances through a Room
 * DAO, and attaches each value's option object when reading. Every write ends in insertOrUpdate.
 * It gives a value without an id a negative random id, saves any attached option through the
 * option repository, then asks the DAO whether a row already exists for that field and owner, and
 * either inserts or updates. The list and single-value helpers first stamp the owner's local and
 * server ids, and in some cases the current user, onto each value. Reads load rows and, for a
 * positive optionId, fetch the option and set it on the value.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldValueRepo {


    private static final String TAG = "CustomFieldValueRepo";

    CustomFieldValueDao customFieldValueDao;
    /**
     * Used to reach the option repository and the custom field value repository returned by
     * DeclareeRepo.getInstance().
     */
    DeclareeRepo declareeRepo;

    /**
     * The DAO comes from the given database, while the DeclareeRepo instance captured here is used
     * later for every call into sibling repositories.
     */
    public CustomFieldValueRepo(DeclareeDatabase declareeDatabase) {
        if (customFieldValueDao == null) {
            customFieldValueDao = declareeDatabase.custumFieldValueDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Insert or update the value of an report,expense and advance
     */
    public long insertOrUpdate(CustomFieldValue value, int type) {
        // A null or zero id is replaced with a negative random number from Utils, so the value
        // always carries a non-zero id before it is stored.
        if (value.getId() == null || value.getId() == 0) {
            value.setId(Utils.getNegativeRandomNumber());
        }
        // When an option is attached, it is tied to this value's field, the value's optionId is
        // set to the option's server id, and the option is saved under the field id.
        if (value.getOption() != null) {
            value.getOption().setFieldId(value.getField_id());
            value.setOptionId(value.getOption().getServerId());
            declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(value.getOption(), value.getField_id());
        } else if (value.getValue() == null || value.getValue().equals("") || value.getValue().equals("null")) {
            Log.e(TAG, "insertOrUpdate: null option and value");
            declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(new CustomFieldOptions(), 0);
        }
        // If type matches none of the three constants, localId stays 0 and the value is always
        // inserted as a new row.
        long localId = 0;
        // Each owner type looks up an existing row by field id plus the owner's local and server
        // ids. A result of 0 is treated as not found.
        if (type == Constants.ADVANNCE) {
            localId = customFieldValueDao.isPresentAdvanceValue(value.getField_id(), value.getAdvanceIdLocal(), value.getAdvanceIdServer());
        } else if (type == Constants.EXPENSE) {
            localId = customFieldValueDao.isPresentExpenseValue(value.getField_id(), value.getExpenseIdLocal(), value.getExpenseIdServer());
        } else if (type == Constants.REPORT) {
            // 33 marks a report value
            localId = customFieldValueDao.isPresentReportValue(value.getField_id(), value.getReportIdLocal(), value.getReportIdServer());
        }
        // For a new row the local id is cleared to null before insert, and whatever id the DAO's
        // insert returns becomes the result. For an existing row the found id is set on the value
        // so that the update targets that row.
        if (localId == 0) {
            value.setLocalId(null);
            localId = customFieldValueDao.insert(value);
        } else {
            value.setLocalId(localId);
            customFieldValueDao.update(value);
        }
        return localId;
    }

    /**
     * Null entries are skipped. Each remaining value gets the same local and server expense ids
     * and is saved as an expense value. Unlike the single-value overload, no user id is set here.
     */
    void insertOrReplaceExpenseFieldValue(List<CustomFieldValue> customFields, long expenseId, long expenseIdserver) {
        for (CustomFieldValue customFieldValue : customFields) {
            if (customFieldValue != null) {

                customFieldValue.setExpenseIdLocal(expenseId);
                customFieldValue.setExpenseIdServer(expenseIdserver);
                declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue, Constants.EXPENSE);

            }
        }
    }

    /**
     * Stamps the expense ids and the current user's id, read from Preferences with
     * DeclareeRepo.mContext, then saves the value as an expense value.
     */
    public void insertOrReplaceExpenseFieldValue(CustomFieldValue customFieldValue, long expenseId, long expenseIdserver) {
        long user_id = Preferences.getCurrentUser(DeclareeRepo.mContext);

        customFieldValue.setExpenseIdLocal(expenseId);
        customFieldValue.setExpenseIdServer(expenseIdserver);
        customFieldValue.setUserId(user_id);

        declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue, Constants.EXPENSE);
    }

    /**
     * Works like the expense overload, but stamps report ids and saves the value with the REPORT
     * type.
     */
    public void insertOrReplaceReportFieldValue(CustomFieldValue customFieldValue, long reportId, long reportIdserver) {
        long user_id = Preferences.getCurrentUser(DeclareeRepo.mContext);

        customFieldValue.setReportIdLocal(reportId);
        customFieldValue.setReportIdServer(reportIdserver);
        customFieldValue.setUserId(user_id);

        declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue, Constants.REPORT);
    }

    /**
     * Only values with non-empty text are stored, so a value that carries only an option and no
     * text is skipped.
     */
    void insertOrUpdateAdvanceFieldValue(List<CustomFieldValue> customFields, long advanceId, long advanceIdServer) {
        for (CustomFieldValue customFieldValue : customFields) {
            if (customFieldValue != null) {
                if (!TextUtils.isEmpty(customFieldValue.getValue())) {
                    Preferences.getCurrentUser(DeclareeRepo.mContext);

                    customFieldValue.setAdvanceIdLocal(advanceId);
                    customFieldValue.setAdvanceIdServer(advanceIdServer);

                    declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue, Constants.ADVANNCE);
                }
            }
        }
    }


    /**
     * A value is stored when its option has a non-zero server id or its text is non-empty. For
     * example, option server id 5 with empty text is stored, while no option and empty text is
     * skipped.
     */
    void insertOrUpdateReportFieldValue(List<CustomFieldValue> customFields, long reportId, long reportIdServer) {
        for (CustomFieldValue customFieldValue : customFields) {
            if (customFieldValue != null) {
                if ((customFieldValue.getOption() != null && customFieldValue.getOption().getServerId() != 0)
                        || !TextUtils.isEmpty(customFieldValue.getValue())) {
                    Preferences.getCurrentUser(DeclareeRepo.mContext);
                    customFieldValue.setReportIdLocal(reportId);
                    customFieldValue.setReportIdServer(reportIdServer);
                    declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue, Constants.REPORT);
                }


            }
        }
    }


    /**
     * get Custom field value with its option attached
     */
    public CustomFieldValue getCustomFieldValue(long fildid, long expenseId) {
        // The second argument is passed to the DAO as the expense id. A null row is returned as
        // null. The option is fetched only for a positive optionId; otherwise the option already
        // on the loaded value is left unchanged.
        CustomFieldValue customFieldValue = customFieldValueDao.getCustomFieldValue(fildid, expenseId);


        if (customFieldValue != null) {
            if (customFieldValue.getOptionId() > 0) {
                CustomFieldOptions customFieldOptions = declareeRepo.getCustomFieldOptionRepo().getOption(customFieldValue.getOptionId());
                customFieldValue.setOption(customFieldOptions);

            }
        }
        return customFieldValue;
    }


    /**
     * get A list of expense Custom field values with their options attached
     */
    public List<CustomFieldValue> getExpenseCustomFieldValue(long expenseLocalId) {
        // A null or empty list is returned unchanged; otherwise each element with a positive
        // optionId gets its option attached in place.
        List<CustomFieldValue> customFieldValues = customFieldValueDao.getExpenseCustomFieldValue(expenseLocalId);

        if (customFieldValues != null && customFieldValues.size() > 0) {
            for (CustomFieldValue customFieldValue : customFieldValues) {
                if (customFieldValue.getOptionId() > 0) {
                    CustomFieldOptions customFieldOptions = declareeRepo.getCustomFieldOptionRepo().getOption(customFieldValue.getOptionId());
                    customFieldValue.setOption(customFieldOptions);
                }
            }
        }
        return customFieldValues;
    }


    /**
     * get expense Custom field value with its option attached
     */
    public CustomFieldValue getExpenseCustomFieldValue(long expenseId, long fieldId) {
        // Same lookup-and-attach pattern as above, but the DAO is queried by expense id first,
        // then field id.
        CustomFieldValue customFieldValues = customFieldValueDao.getExpenseCustomFieldValue(expenseId, fieldId);

        if (customFieldValues != null) {
            if (customFieldValues.getOptionId() > 0) {
                CustomFieldOptions customFieldOptions = declareeRepo.getCustomFieldOptionRepo().getOption(customFieldValues.getOptionId());
                customFieldValues.setOption(customFieldOptions);
            }
        }


        return customFieldValues;
    }


    /**
     * get advance Custom field value with its option attached
     */
    public CustomFieldValue getAdvanceCustomFieldValue(long advanceId, long fieldId) {
        // Loads one advance value for the field, attaching its option only when optionId is
        // positive; null is returned unchanged.
        CustomFieldValue advanceCusFldValue = customFieldValueDao.getAdvabceCustomFieldValue(advanceId, fieldId);
        if (advanceCusFldValue != null) {
            if (advanceCusFldValue.getOptionId() > 0) {
                CustomFieldOptions customFieldOptions = declareeRepo.getCustomFieldOptionRepo().getOption(advanceCusFldValue.getOptionId());
                advanceCusFldValue.setOption(customFieldOptions);
            }
        }


        return advanceCusFldValue;
    }


    /**
     * get Custom field values of a report based on reportId
     */
    public List<CustomFieldValue> getReportCustomFieldValue(Long reportId) {
        // Unlike the other list readers, a value whose optionId is zero or negative has its option
        // explicitly set to null, so no leftover option object stays on it.
        List<CustomFieldValue> customFieldValues = customFieldValueDao.getreportCustomeFieldValue(reportId);
        if (customFieldValues != null && customFieldValues.size() > 0) {
            for (CustomFieldValue customFieldValue : customFieldValues) {
                if (customFieldValue.getOptionId() > 0) {

                    CustomFieldOptions customFieldOptions = declareeRepo.getCustomFieldOptionRepo().getOption(customFieldValue.getOptionId());
                    customFieldValue.setOption(customFieldOptions);


                } else {
                    customFieldValue.setOption(null);
                }
            }

        }


        return customFieldValues;
    }


    /**
     * get Custom field value of a report based on reportId and fieldId
     */
    public CustomFieldValue getReportCustomFieldValue(long reportId, long fieldId) {
        // The DAO takes fieldId first and reportId second, the reverse of this method's parameter
        // order.
        CustomFieldValue customFieldValue = customFieldValueDao.getreportCustomeFieldValue(fieldId, reportId);

        if (customFieldValue != null) {
            if (customFieldValue.getOptionId() > 0) {

                CustomFieldOptions customFieldOptions = declareeRepo.getCustomFieldOptionRepo().getOption(customFieldValue.getOptionId());
                customFieldValue.setOption(customFieldOptions);


            }
        }

        return customFieldValue;

    }


    /**
     * delete the values of a report
     */
    public void deleteValueByReport(long reportIdLocal) {
        customFieldValueDao.deleteValueByReport(reportIdLocal);
    }


    /**
     * delete the values of an expense
     */
    public void deleteValueByExpense(long expenseIdLocal) {
        customFieldValueDao.deleteValueByExpense(expenseIdLocal);
    }

    /**
     * delete the value by hash
     */
    public void deleteValueByHash(String expenseHash) {
        customFieldValueDao.deleteValueByHash(expenseHash);
    }


    /**
     * delete the values of an advance
     */
    public void deleteValueByAdvance(long advanceIdLocal) {
        customFieldValueDao.deleteValueByAdvance(advanceIdLocal);


    }

    /**
     * Removes only the value for a single field of one expense, while the one-argument overload
     * removes all of that expense's values.
     */
    public void deleteValueByExpense(long expenseIdLocal, long fieldId) {
        customFieldValueDao.deleteValueByExpense(expenseIdLocal, fieldId);
    }


    /**
     * The loaded list is enriched with options in place, the same way as the expense list reader.
     */
    ArrayList<CustomFieldValue> getAllAdvanceCustomFieldValue(long advanceIdLocal) {
        List<CustomFieldValue> customFieldValues = customFieldValueDao.getAllAdvanceCustomFieldValue(advanceIdLocal);

        if (customFieldValues != null && customFieldValues.size() > 0) {
            for (CustomFieldValue customFieldValue : customFieldValues) {
                if (customFieldValue.getOptionId() > 0) {
                    CustomFieldOptions customFieldOptions = declareeRepo.getCustomFieldOptionRepo().getOption(customFieldValue.getOptionId());
                    customFieldValue.setOption(customFieldOptions);
                }
            }
        }
        // The cast requires the DAO to return an ArrayList instance; a null result passes through
        // as null.
        return (ArrayList<CustomFieldValue>) customFieldValues;
    }

    public int updateValueByLocalId(long optionId, String value, long serverId, long localId) {
        // Null or empty text is normalised to "" so that the DAO never receives a null value; the
        // DAO's int result is returned.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return customFieldValueDao.updateValueByLocalId(optionId, value, serverId, localId);
    }


    public int clearCustomFieldValueTable() {
        return customFieldValueDao.clearCustomFieldValueTable();
    }

}
