/*
 * Implementers report a type code, TYPE_CURRENCY_INDEX (0) or TYPE_CURRENCY (1).
 */
package com.zalvebex.declaree.interfaces;

public interface CurrencyBase {
  int TYPE_CURRENCY_INDEX = 0;
  int TYPE_CURRENCY = 1;

  int getType();
}
