/*
 * One account event with its partner, date, category code, receipt number and bookings;
 * eventDetailsSupported is a nullable Integer, so writing eventDetailsSupported == 1 unboxes it
 * and throws on null.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.util.List;

/**
 * One event of the points account, e.g. a purchase at a partner.
 */
public class AccountEventDetailType {
    public PartnerDisplayContextType partner;
    /**
     * ISO date time of the event.
     */
    public String effectiveDate;
    public int eventCategory;
    public String receiptNumber;
    public List<AccountTransactionDetailType> accountTransactionDetails;
    /**
     * 1 when getcollecteventdetails has details for this event.
     */
    public Integer eventDetailsSupported;
}
