/*
 * Keeps the list handed to the constructor, and getElements returns that same list instance rather
 * than a copy.
 */
package de.jaltavo.app.ui.more;

import de.jaltavo.app.ui.util.ListElement;

import java.util.ArrayList;
import java.util.List;

/** model object used by {@link MoreFragment} */
public class MoreSettings {
    List<ListElement> elements = new ArrayList<>();

    public MoreSettings(List<ListElement> elements){
        this.elements = elements;
    }

    public List<ListElement> getElements() {
        return elements;
    }
}
