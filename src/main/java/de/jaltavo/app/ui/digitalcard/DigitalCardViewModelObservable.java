/*
 * Holds the bindable state of the digital card screen and tells data binding which properties to
 * re-read. Each setter stores its value and notifies every binding id whose getter depends on that
 * value, so a field read by several derived getters notifies several ids. The derived getters work
 * as follows: barcode, wallet button and input visibility follow walletMode; progress and content
 * visibility follow loading; activation enablement follows the input length and the activating
 * flag.
 */
package de.jaltavo.app.ui.digitalcard;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class DigitalCardViewModelObservable extends BaseObservable {

    private int pageIndex;
    private int blockedPoints;
    /**
     * Starts as an empty string, so isCardNumberLongEnough can take its length before any input
     * arrives.
     */
    private CharSequence cardNumberInput;
    private String alias;
    private int barcodeState;
    private int walletMode;
    private int cardStatus;
    private Bitmap barcodeBitmap;
    private String cardNumber;
    private String walletLink;
    private int barcodeVisibility;
    private int messageResId;
    private boolean activating;
    private boolean loading;
    private ResourceHelper resourceHelper;

    /**
     * Initial state: loading is true, so progress shows and content is hidden. walletMode 0 shows
     * the input and hides the wallet button. barcodeState is 1 and barcodeVisibility is GONE until
     * results arrive.
     */
    @Inject
    public DigitalCardViewModelObservable(ResourceHelper resourceHelper) {
        this.pageIndex = 0;
        this.cardNumberInput = "";
        this.loading = true;
        this.resourceHelper = resourceHelper;
        this.walletMode = 0;
        this.barcodeState = 1;
        this.barcodeVisibility = View.GONE;
    }

    @Bindable
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(@ViewActions int pageIndex) {
        this.pageIndex = pageIndex;
        notifyPropertyChanged(124);
    }

    /**
     * Unlike setPageIndex, this sends no change notification, so bound views keep the old page
     * until another notification makes them read it again.
     */
    public void resetPageIndex() {
        this.pageIndex = 0;
    }

    @Bindable
    public CharSequence getCardNumberInput() {
        return cardNumberInput;
    }

    /**
     * Two ids are notified because isActivationEnabled also reads this input.
     */
    public void setCardNumberInput(CharSequence cardNumberInput) {
        this.cardNumberInput = cardNumberInput;
        notifyPropertyChanged(19);
        notifyPropertyChanged(1);
    }

    @Bindable
    public boolean isActivationEnabled() {
        // For example, input "123" gives false; "1234" gives true, but only while activating is
        // false.
        return isCardNumberLongEnough() && !isActivating();
    }

    private boolean isCardNumberLongEnough() {
        return getCardNumberInput().length() >= 4;
    }

    @Bindable
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
        notifyPropertyChanged(3);
    }

    @Bindable
    public int getBarcodeState() {
        return barcodeState;
    }

    public void setBarcodeState(@DigitalCardState int barcodeState) {
        this.barcodeState = barcodeState;
        notifyPropertyChanged(9);
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getWalletMode() {
        return walletMode;
    }

    /**
     * getBarcodeVisibility, getWalletButtonVisibility and getInputVisibility all read walletMode,
     * so a change must notify more than its own id.
     */
    public void setWalletMode(int walletMode) {
        this.walletMode = walletMode;
        notifyPropertyChanged(2);
        notifyPropertyChanged(29);
        notifyPropertyChanged(9);
        notifyPropertyChanged(16);
        notifyPropertyChanged(28);
        notifyPropertyChanged(128);
    }

    @Bindable
    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
        notifyPropertyChanged(5);
    }

    @Bindable
    public Bitmap getBarcodeBitmap() {
        return barcodeBitmap;
    }

    public void setBarcodeBitmap(Bitmap barcodeBitmap) {
        this.barcodeBitmap = barcodeBitmap;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getWalletLink() {
        return walletLink;
    }

    public void setWalletLink(String walletLink) {
        this.walletLink = walletLink;
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getBarcodeVisibility() {
        // walletMode 1 overrides the stored value: the barcode stays GONE even after
        // setBarcodeVisibility(View.VISIBLE).
        return getWalletMode() == 1 ? View.GONE : barcodeVisibility;
    }

    public void setBarcodeVisibility(int barcodeVisibility) {
        this.barcodeVisibility = barcodeVisibility;
        notifyPropertyChanged(128);
    }

    @Bindable
    public int getMessageResId() {
        return messageResId;
    }

    public void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
        notifyPropertyChanged(8);
    }

    @Bindable
    public int getWalletButtonVisibility() {
        // Only walletMode values 0 and 1 are distinguished here; any other value hides both the
        // wallet button and the input.
        return getWalletMode() == 1 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getInputVisibility() {
        return getWalletMode() == 0 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean isActivating() {
        return activating;
    }

    /**
     * isActivationEnabled reads this flag, so a change must reach it as well as isActivating.
     */
    public void setActivating(boolean activating) {
        this.activating = activating;
        notifyPropertyChanged(97);
        notifyPropertyChanged(1);
    }


    /**
     * loading has no getter of its own. It is read only by getProgressVisibility and
     * getContentVisibility, which always return opposite visibilities.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(96);
        notifyPropertyChanged(94);
    }

    @Bindable
    public int getProgressVisibility() {
        return loading ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getContentVisibility() {
        return loading ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getBlockedPoints() {
        return blockedPoints;
    }

    @Bindable
    public String getBlockedPointsText() {
        // Zero uses its own string. Any other count, including a negative one, is formatted into
        // the amount string.
        return getBlockedPoints() == 0 ? resourceHelper.getString(R.string.collect_only_zero_blocked_points)
                : resourceHelper.getString(
                        R.string.collect_only_amount_blocked_points, StringUtils.formatNumber(blockedPoints)
                );
    }

    /**
     * getBlockedPointsText is derived from this field as well as getBlockedPoints, so both are
     * notified.
     */
    public void setBlockedPoints(int blockedPoints) {
        this.blockedPoints = blockedPoints;
        notifyPropertyChanged(11);
        notifyPropertyChanged(12);
    }

    /**
     * These are source-retained marker annotations with no members. They mark the intended values
     * of annotated parameters but restrict nothing at compile or run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewActions {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DigitalCardState {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface BarCodeState {
    }
}
