package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a submit (or other report/timesheet action) post: the approver the report goes to and
 * an optional message, as the "form" object.
 */
public class SubmitPost {

    @Expose
    @SerializedName("form")
    private Form form;

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public static class Form {

        @Expose
        @SerializedName("approver")
        private Long approver;

        @Expose
        @SerializedName("message")
        private String message;

        public Long getApprover() {
            return approver;
        }

        public void setApprover(Long approver) {
            this.approver = approver;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
