package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomFieldValue;

import java.util.List;

public interface CustomFieldValueDao {

    long insert(CustomFieldValue customFieldValue);

    int update(CustomFieldValue customFieldValue);

    void deleteValueByExpense(Long id);

    CustomFieldValue getCustomFieldValue(long id,long fieldId);

    CustomFieldValue getExpenseCustomFieldValue(long expenseid, long fieldId);

    CustomFieldValue getreportCustomeFieldValue(long reportid, long fieldId);

    List<CustomFieldValue> getExpenseCustomFieldValue(long expenseId);

       List<CustomFieldValue> getreportCustomeFieldValue(long reportId);

    void deleteValueByAdvance(Long id);

    void deleteValueByReport(Long id);

    void deleteValueByExpense(Long id,long fieldId);

    CustomFieldValue getAdvabceCustomFieldValue(long advanceId, long fieldId);

    List<CustomFieldValue> getAllAdvanceCustomFieldValue(long advanceId);

    void deleteValueByHash(String hashCode);

    int clearCustomFieldValueTable();

    int  updateValueByLocalId(long id, String value,long fieldId, long userId);

    long isPresentExpenseValue(long expenseId,long fieldId,long value);
    long isPresentAdvanceValue(long advanceId,long fieldId,long value);
    long isPresentReportValue(long reportId,long fieldId,long value);
}
