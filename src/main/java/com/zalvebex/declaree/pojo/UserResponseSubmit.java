/*
 * Gson fills the users list from the users key. Each entry is a nested Serializable User with id,
 * username, email and fullName under keys of the same names. getDisplayName picks the first
 * non-empty name among these.
 */
package com.zalvebex.declaree.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The organization's users a report can be submitted or forwarded to.
 */
public class UserResponseSubmit {

    @Expose
    @SerializedName("users")
    private ArrayList<User> users;

    /**
     * Returns the held list itself, or null when the response had no users key.
     */
    public ArrayList<User> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }

    /**
     * Being static, this class serializes without an outer instance. It shares the simple name
     * User with the package's own User class, so imports must pick the right one.
     */
    public static class User implements Serializable {

        @Expose
        @SerializedName("id")
        private Long id;

        @Expose
        @SerializedName("username")
        private String username;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("fullName")
        private String fullName;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * The full name, else the e-mail address, else the username.
         */
        public String getDisplayName() {
            // TextUtils.isEmpty treats null and "" alike, so an empty fullName falls through. For
            // example, fullName "", email null and username "u1" returns "u1".
            if (!TextUtils.isEmpty(fullName))
                return fullName;
            if (!TextUtils.isEmpty(email))
                return email;
            // username is returned even when null or empty, so the result is null when all three
            // values are missing.
            return username;
        }
    }
}
