/*
 * Declares storage of CustomFieldValue records tied to expenses, advances and reports: an insert
 * returning a long, an update returning an int, single and list lookups per owner, deletes by
 * owner id, hash, or expense plus field, a table clear, an update by local id, and three presence
 * checks that take both a local and a server owner id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomFieldValue;

import java.util.List;

public interface CustomFieldValueDao {

    long insert(CustomFieldValue customFieldValue);

    int update(CustomFieldValue customFieldValue);

    void deleteValueByExpense(Long id);

    CustomFieldValue getCustomFieldValue(long fieldId,long expenseIdLocal);

    /**
     * The two-long lookups differ in argument order: this one and the advance lookup take the
     * owner id first, while getCustomFieldValue and getreportCustomeFieldValue take the field id
     * first. All are plain longs, so a swap still compiles.
     */
    CustomFieldValue getExpenseCustomFieldValue(long expenseid, long fieldId);

    CustomFieldValue getreportCustomeFieldValue(long fieldId, long reportId);

    List<CustomFieldValue> getExpenseCustomFieldValue(long expenseId);

       List<CustomFieldValue> getreportCustomeFieldValue(long reportId);

    void deleteValueByAdvance(Long id);

    void deleteValueByReport(Long id);

    void deleteValueByExpense(Long id,long fieldId);

    CustomFieldValue getAdvabceCustomFieldValue(long advanceId, long fieldId);

    List<CustomFieldValue> getAllAdvanceCustomFieldValue(long advanceId);

    void deleteValueByHash(String hashCode);

    int clearCustomFieldValueTable();

    int  updateValueByLocalId(long optionId, String value,long serverId, long localId);

    long isPresentExpenseValue(long fieldId,long expenseIdLocal,long expenseIdServer);
    long isPresentAdvanceValue(long fieldId,long advanceIdLocal,long advanceIdServer);
    long isPresentReportValue(long fieldId,long reportIdLocal,long reportIdServer);
}
