/*
 * Copies all of a coupon's text items into a SparseArray keyed by text key. getTextData passes the
 * content set and its item list to Guards.requireNonNull first, sizes the array to the item count,
 * then lets fillTextArray put each pair.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.Context;
import android.util.SparseArray;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.ContentSetType;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

import java.util.List;

public class TextDataConverter extends AbstractFieldConverter {

    public TextDataConverter(Context context) {
        super(context);
    }

    @Override
    public Object convert(CouponClassifier.Case type, GetCouponsResponse.CouponListItem item) {
        return getTextData(type, item);
    }

    public SparseArray<String> getTextData(CouponClassifier.Case classifiedCase, GetCouponsResponse.CouponListItem couponListItem) {
        SparseArray<String> textData;
        Guards.requireNonNull(couponListItem.coupon.couponContentSet);
        Guards.requireNonNull(couponListItem.coupon.couponContentSet.textItem);
        textData = new SparseArray<>(couponListItem.coupon.couponContentSet.textItem.size());
        fillTextArray(textData, couponListItem.coupon.couponContentSet.textItem);
        return textData;
    }

    private void fillTextArray(SparseArray<String> textData, List<ContentSetType.TextItem> textItems) {
        for (ContentSetType.TextItem textItem : textItems) {
            // A repeated textKey overwrites the earlier value: items (5,"a"), (13,"b"), (5,"c")
            // leave 5 mapped to "c" and 13 to "b".
            textData.put(textItem.textKey, textItem.textValue);
        }
    }
}
