/*
 * Gson model for one dialog button: its label and the target string passed to UrlDispatcher on
 * click.
 */
package de.jaltavo.core.data.force;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Button {
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("target")
    private String target;

    public String getText() {
        return text;
    }

    public String getTarget() {
        return target;
    }
}
