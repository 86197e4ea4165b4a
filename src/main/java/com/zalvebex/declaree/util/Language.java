/*
 * Languages the app offers, in the order of Utils' supported language codes.
 */
package com.zalvebex.declaree.util;

public enum Language {
    EN, NL, DE
}
