package com.zalvebex.declaree.util;

/**
 * {@link #ValidationException(int)} can be used to store the id of the resource where the
 * validation failed, available through {@link #getErrorId()}.
 * To provide a title for the exception use the {@link #ValidationException(int, String, String)}
 * constructor. {@link #getTitle()} will then return the provided title.
 */
public class ValidationException extends IllegalArgumentException {

    private String mTitle;
    private String mMessage;
    private int mErrorId;

    public ValidationException(int errorId) {
        this(errorId, "");
    }

    public ValidationException(int errorId, String message) {
        super(message);
        mErrorId = errorId;
    }

    public ValidationException(int errorId, String title, String message) {
        this(errorId, message);
        mTitle = title;
    }

    public int getErrorId() {
        return mErrorId;
    }

    public String getTitle() {
        return mTitle;
    }
}
