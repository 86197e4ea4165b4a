/*
 * Request body whose single form field Gson writes under the key "form".
 */
package com.zalvebex.declaree.pojo;

public class ApprovePost {
    private FormApprove form;

    public FormApprove getForm() {
        return form;
    }

    public void setForm(FormApprove form) {
        this.form = form;
    }
}
