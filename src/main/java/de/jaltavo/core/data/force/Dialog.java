/*
 * Gson model for the update dialog's headline, message and buttons. The button list starts out
 * empty.
 */
package de.jaltavo.core.data.force;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Dialog {
    @Expose
    @SerializedName("headline")
    private String headline;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("buttons")
    private List<Button> buttons = new ArrayList<>();

    public final String getHeadline() {
        return headline;
    }

    public final String getMessage() {
        return message;
    }

    public final List<Button> getButtons() {
        return buttons;
    }
}
