/*
 * Gson model for the "android" rule list; its order sets which rule ConfigConverter picks first.
 */
package de.jaltavo.core.data.force;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Updates {
    @Expose
    @SerializedName("android")
    private List<Android> android = new ArrayList<>();

    public final List<Android> getAndroid() {
        return android;
    }
}
