/*
 * Declares operations on Component records: lookups by an expense hash or of all rows, a single
 * insert returning a long, two deselect calls, a presence check and a table clear.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Component;

import java.util.List;

public interface ComponentDao {
    List<Component> getComponentsOfExpense(String hashCode);

    long insertComponents(Component component);

    void deSelectComponent(Long componentId, String expenseHash);

    void deSelectComponentByHash(String hashId);

    int clearComponentTable();

    List<Component> getComponents();

    boolean isPresent(Long componentId, String expenseHash);
}
