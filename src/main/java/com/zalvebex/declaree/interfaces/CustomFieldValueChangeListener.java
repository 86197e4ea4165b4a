/*
 * Listener told which CustomField changed and its new value as text.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.CustomField;

public interface CustomFieldValueChangeListener {
  void onValueChange(CustomField customField, String value);
}
