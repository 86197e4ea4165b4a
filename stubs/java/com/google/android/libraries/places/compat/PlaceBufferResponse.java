/*
 * Stand-in for places-compat's PlaceBufferResponse, which no registry serves.
 * A plain list of places (empty when the back end knows no such place); release() frees nothing.
 */
package com.google.android.libraries.places.compat;

import java.util.ArrayList;
import java.util.List;

public class PlaceBufferResponse {
    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = new ArrayList<>(places);
    }

    public Place get(int index) {
        return places.get(index);
    }

    public void release() {
        // nothing held
    }
}
