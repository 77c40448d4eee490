/*
 * Bindable state of the task edit dialog: the title text, its length and a dialog result. The
 * result starts at 0. setDialogResult notifies observers, while resetDialogResult clears the value
 * without notifying, so the reset itself triggers no callback.
 */
package de.jaltavo.app.ui.tasklist.edit;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class TaskEditViewModelObservable extends BaseObservable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewActions { }

    private String text = "";

    private int dialogResult = 0;

    @Inject
    TaskEditViewModelObservable() {

    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
        notifyPropertyChanged(115);
    }

    @Bindable
    public int getTextLength() {
        // The length is computed from the text on each read, but bound views only refresh it after
        // notifyTextLengthChanged.
        return text.length();
    }

    public void notifyTextLengthChanged() {
        notifyPropertyChanged(117);
    }

    @Bindable
    public int getDialogResult() { return this.dialogResult; }

    public void setDialogResult(@ViewActions int actionid) {
        this.dialogResult = actionid;
        notifyPropertyChanged(124);
    }

    public void resetDialogResult() {
        this.dialogResult = 0;
    }
}
