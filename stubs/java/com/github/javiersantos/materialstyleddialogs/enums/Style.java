/*
 * Stand-in for MaterialStyledDialog's header style enum
 * (com.github.javiersantos.materialstyleddialogs), which no registry serves.
 */
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_ICON
}
