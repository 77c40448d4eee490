/*
 * Value holder for one coupon filter entry: a name, a count, a set of codes and a display label.
 * Name and label are fixed at construction, while count and codes can be replaced. equals and
 * hashCode cover all four fields and accept null in the reference fields.
 */
package de.jaltavo.app.ui.couponfilter;

import java.util.Set;

public class CouponFilterItem {

    private String name;
    private int count;
    private Set<String> codes;
    private String label;

    public CouponFilterItem(String name, int count, Set<String> codes, String label) {
        this.name = name;
        this.count = count;
        // The given set is stored as passed, so later changes the caller makes to it show through
        // getCodes and affect equality.
        this.codes = codes;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Set<String> getCodes() {
        return codes;
    }

    public void setCodes(Set<String> codes) {
        this.codes = codes;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal only when count, name, codes and label all match; a null field
        // matches only another null.
        if (this == o) return true;
        if (!(o instanceof CouponFilterItem)) return false;

        CouponFilterItem that = (CouponFilterItem) o;

        if (getCount() != that.getCount()) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getCodes() != null ? !getCodes().equals(that.getCodes()) : that.getCodes() != null)
            return false;
        return getLabel() != null ? getLabel().equals(that.getLabel()) : that.getLabel() == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31, and a null field adds 0. Because count and
        // codes are settable, the hash changes when they do, so an item should not be modified
        // while it sits in a hash set or serves as a map key.
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + getCount();
        result = 31 * result + (getCodes() != null ? getCodes().hashCode() : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }
}
