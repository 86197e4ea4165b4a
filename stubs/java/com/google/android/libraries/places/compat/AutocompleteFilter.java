/*
 * Stand-in for places-compat's AutocompleteFilter, which no registry serves.
 * Holds a type filter; GeoDataClient sends it as "typefilter" when one is given.
 */
package com.google.android.libraries.places.compat;

public class AutocompleteFilter {
    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
