package de.jaltavo.core.data.partner;

import java.util.List;

/**
 * Pairs a section name with its list of elements; both are public and stored exactly as passed.
 */
public class PartnerListItem {

    public String name;
    public List<OnlineShoppingElement> elements;

    public PartnerListItem(String name, List<OnlineShoppingElement> elements) {
        this.name = name;
        this.elements = elements;
    }
}
