/*
 * Declares reads and writes for allowance components grouped by expense hash; in the
 * implementation alongside, the value lookup yields 0.0 when no editable row matches the hash and
 * component id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.AllowanceComponent;

import java.util.List;

public interface AllowanceComponentDao {
    void insertAllowanceComponents(AllowanceComponent allowanceComponent);

    void insertOrreplace(AllowanceComponent allowanceComponent);

    void updateAllowanceComponent(AllowanceComponent allowanceComponent);

    //delete allowance components by expense hash id
    void deleteAllowanceComponent(String expenseHash);

    List<AllowanceComponent> getAllowanceComponents();

    List<AllowanceComponent> getAllowanceComponents(String expenseHash);

    double getAllowanceComponentValueByHash(String expenseHash, long componentId);
}
