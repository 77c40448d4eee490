/*
 * Converts a getcoupons response into Coupon objects and checks how each coupon's status and
 * validity choose its button text. Gson parses a JSON string that the item helper builds one
 * offline coupon at a time, varying only id, status, usage condition and validFrom; validTo is
 * always 30 days after validFrom. The converter keeps the response order, so indexes 0 to 2 match
 * the three items, and a null response gives an empty list.
 */
package de.jaltavo.core.data.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponConverterTest {

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;

    /** An offline coupon (acceptance type 1) of partner alpha as getcoupons delivers it. */
    private static String item(String id, int status, int usage, long validFrom) {
        // Gson.fromJson(String) parses leniently, which accepts the unquoted keys and
        // single-quoted strings built here.
        return "{coupon:{couponID:'" + id + "',acceptanceType:1,couponStatus:" + status + ",couponDisplayClassification:1,"
                + "couponUsageCondition:" + usage + ",validity:{validFrom:" + validFrom + ",validTo:" + (validFrom + 30 * DAY) + "},"
                + "partner:[{partnerShortName:'alpha',partnerDisplayName:'Alpha Market'}],"
                + "incentivations:[{incentiveInformation:[{incentiveType:2,incentiveValue:10}],thresholds:[]}],"
                + "couponContentSet:{textItem:[{textKey:5,textValue:'10x points'}],imageItem:[{imageKey:3,imageURL:'alpha'}]}},"
                + "couponStatusHistoryItem:[]}";
    }

    @Test
    public void buttonTextAndStatusFollowTheCouponCase() {
        Context context = RuntimeEnvironment.getApplication();
        // now is read once, so each validFrom is an exact offset from the same instant.
        long now = System.currentTimeMillis();
        GetCouponsResponse response = new Gson().fromJson("{couponListItem:["
                + item("PUBLISHED", 1, 1, now - DAY) + ","
                + item("ACTIVATED", 2, 2, now - DAY) + ","
                + item("UPCOMING", 1, 1, now + 5 * DAY) + "]}", GetCouponsResponse.class);

        List<Coupon> coupons = new CouponConverter(context).convertResponse(response);

        assertEquals("PUBLISHED", coupons.get(0).getCouponID());
        assertEquals(context.getString(R.string.coupons_btn_offline_published), coupons.get(0).getButtonText());
        assertEquals(1, coupons.get(0).getCouponStatus());
        assertEquals(Collections.singletonList("alpha"), coupons.get(0).getPartnerShortNameList());
        assertEquals(context.getString(R.string.coupons_btn_offline_activated_registeratpos), coupons.get(1).getButtonText());
        assertEquals(2, coupons.get(1).getCouponStatus());
        // not yet valid: the label of the activation time
        assertEquals(context.getString(R.string.coupons_btn_activate_in_days, "5"), coupons.get(2).getButtonText());
        // A fresh converter given a null response returns an empty list instead of throwing.
        assertTrue(new CouponConverter(context).convertResponse(null).isEmpty());
    }
}
