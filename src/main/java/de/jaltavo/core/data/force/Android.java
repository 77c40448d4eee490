/*
 * Gson model for one update rule: an OS range and an app version range in which it applies, an
 * optional force flag and the dialog to show.
 */
package de.jaltavo.core.data.force;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Android {
    @Expose
    @SerializedName("minOS")
    private String minOs;
    @Expose
    @SerializedName("maxOS")
    private String maxOs;
    @Expose
    @SerializedName("minApp")
    private String minApp;
    @Expose
    @SerializedName("maxApp")
    private String maxApp;
    @Expose
    @SerializedName("force")
    private Boolean force;
    @Expose
    @SerializedName("dialog")
    private Dialog dialog;

    public String getMinOs() {
        return minOs;
    }

    public String getMaxOs() {
        return maxOs;
    }

    public String getMinApp() {
        return minApp;
    }

    public String getMaxApp() {
        return maxApp;
    }

    /**
     * Boxed and may be null when the JSON omits it; ForceUpdateManager treats null the same as
     * false.
     */
    public Boolean getForce() {
        return force;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
