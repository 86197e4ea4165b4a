package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "form" of a forward post: the user the report is forwarded to and an optional message.
 */
public class FormForward {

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
