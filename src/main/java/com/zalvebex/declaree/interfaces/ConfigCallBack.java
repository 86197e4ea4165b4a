/*
 * Callback invoked with the OrganizationResponse once configuration completes.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.OrganizationResponse;

public interface ConfigCallBack {
  void configCompleted(OrganizationResponse organization);
}
