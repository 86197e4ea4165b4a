/*
 * Field callbacks: showKeyborad, onValueChange with the CustomField and its new text, and
 * pickObject for a CustomField.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.CustomField;

public interface ExpenseCustomFieldCallBack {
    void showKeyborad();
    void onValueChange(CustomField field, String value);
    void pickObject(CustomField customField);
}
