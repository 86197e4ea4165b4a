/*
 * Stand-in for Fabric (io.fabric.sdk.android), which no registry serves.
 * with() keeps the kits it is given and writes their names to the app's log; it starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final List<Object> kits;

    private Fabric(List<Object> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        List<Object> list = new ArrayList<>(kits == null ? new ArrayList<>() : Arrays.asList(kits));
        singleton = new Fabric(list);
        StringBuilder names = new StringBuilder();
        for (Object kit : list) {
            names.append(kit == null ? "null" : kit.getClass().getSimpleName()).append(' ');
        }
        Log.i("Fabric", "initialized with kits: " + names.toString().trim());
        return singleton;
    }

    public List<Object> getKits() {
        return kits;
    }
}
