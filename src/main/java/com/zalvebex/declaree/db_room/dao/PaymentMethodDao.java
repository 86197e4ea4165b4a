/*
 * Declares the Room queries over payment_method, keyed by payment_method__id and grouped by
 * org_id: counting, inserting with abort or replace on conflict, deleting all rows or one
 * organization's rows, and reading by organization or by id.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.PaymentMethod;

import java.util.List;

@Dao
public interface PaymentMethodDao {
    @Query("SELECT COUNT(*) FROM payment_method WHERE org_id =? ")
    long getCount(long orgId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertPaymentMethod(PaymentMethod paymentMethod);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplacePaymentMethod(PaymentMethod paymentMethod);
    @Query("DELETE FROM payment_method")
    int clearPaymentTable();
    @Query("DELETE FROM payment_method WHERE org_id =?")
    void deleteAllPaymentMethodsOfOrganization(long organizationId);
    @Query("SELECT * FROM payment_method WHERE org_id =? ")
    List<PaymentMethod> getPaymentMethods(long orgId);

    @Query("SELECT * FROM payment_method WHERE payment_method__id=?")
    PaymentMethod getExpensePaymentById(long rowId);

    /**
     * Works as a membership test: 0 when no row has both this id and this org_id, nonzero
     * otherwise.
     */
    @Query("SELECT COUNT(*) FROM payment_method WHERE payment_method__id = ? AND org_id =?")
    long isPaymentMethodInOrg(Long storeId, long orgId);
}
