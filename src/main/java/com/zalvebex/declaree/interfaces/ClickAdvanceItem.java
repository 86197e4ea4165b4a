/*
 * Callback that receives the id string of a clicked advance item.
 */
package com.zalvebex.declaree.interfaces;

public interface ClickAdvanceItem {

  void onAdvanceItemClick(String id);
}
