/*
 * Maps between a contact topic's text, its position, and the id and code sent with a contact
 * request. Callers go from the text shown in a dialog to an index, and from that index to the id
 * and code.
 */
package de.jaltavo.app.util;

import android.content.Context;
import android.support.annotation.ArrayRes;

/**
 * The contact topics the contact form offers. Three parallel arrays from resources: the request
 * group id, the request reason code and the topic text shown to the user; index i of each belongs
 * to the same topic.
 */
public class ContactFormMapper {

    private final int[] ids;
    private final int[] codes;
    private final String[] forms;

    public ContactFormMapper(Context context, @ArrayRes int idArrayRes, @ArrayRes int codeArrayRes,
                             @ArrayRes int formArrayRes) {
        this.ids = context.getResources().getIntArray(idArrayRes);
        this.codes = context.getResources().getIntArray(codeArrayRes);
        this.forms = context.getResources().getStringArray(formArrayRes);
    }

    /**
     * The topic texts, in the order of the arrays.
     */
    public String[] getFormValues() {
        // Returns a copy, so a caller that changes the returned array leaves the topics intact.
        return forms.clone();
    }

    /**
     * Index of the topic with this text, or -1 when no topic has it (e.g. none picked yet).
     */
    public int indexOfForm(String form) {
        // Returns the first match. A null form never equals a topic, so it gives -1; with topics A
        // and B, B gives 1.
        for (int i = 0; i < forms.length; i++) {
            if (forms[i].equals(form)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Topic text at index; "" for an index outside the list (-1 when the dialog has no choice
     * checked), which leaves the topic empty.
     */
    public String getForm(int index) {
        return (index >= 0 && index < forms.length) ? forms[index] : "";
    }

    /**
     * Request group id of the topic at index.
     */
    public int getIdAt(int index) {
        // Unlike getForm, there is no range check here: the index must be valid, and passing -1
        // from indexOfForm throws ArrayIndexOutOfBoundsException.
        return ids[index];
    }

    /**
     * Request reason code of the topic at index.
     */
    public int getCodeAt(int index) {
        return codes[index];
    }
}
