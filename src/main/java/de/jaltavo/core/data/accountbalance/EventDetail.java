/*
 * Row object stored through Cupboard, holding a receipt number, a partner short name and an info
 * message, each mapped to a named column by @Column.
 */
package de.jaltavo.core.data.accountbalance;

import nl.qbusict.cupboard.annotation.Column;

public class EventDetail {
  /**
   * Cupboard's conventional primary-key field; it has no accessor here and is set by the library.
   */
  private Long _id;

  @Column("receipt_number")
  public String mReceiptNumber;

  @Column("partner_shortname")
  public String mPartherShortName;

  @Column("info_message")
  public String mInfoMessage;

  /**
   * Cupboard needs this no-argument constructor to instantiate rows when reading them back.
   */
  public EventDetail() {
  }

  public EventDetail(String receiptNumber, String partherShortName, String infoMessage) {
    this.mReceiptNumber = receiptNumber;
    this.mPartherShortName = partherShortName;
    this.mInfoMessage = infoMessage;
  }

  public String getReceiptNumber() {
    return mReceiptNumber;
  }

  public void setReceiptNumber(String receiptNumber) {
    this.mReceiptNumber = receiptNumber;
  }

  public String getPartherShortName() {
    return mPartherShortName;
  }

  public void setPartherShortName(String partherShortName) {
    this.mPartherShortName = partherShortName;
  }

  public String getInfoMessage() {
    return mInfoMessage;
  }

  public void setInfoMessage(String infoMessage) {
    this.mInfoMessage = infoMessage;
  }
}
