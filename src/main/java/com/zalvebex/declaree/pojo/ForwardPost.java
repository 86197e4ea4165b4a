/*
 * Request body that nests a FormForward object under the JSON key "form".
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

public class ForwardPost {

    @SerializedName("form")
    FormForward form;


    public FormForward getForm() {
        return form;
    }

    public void setForm(FormForward form) {
        this.form = form;
    }
}
