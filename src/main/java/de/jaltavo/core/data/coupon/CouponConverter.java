/*
 * Maps a server coupon list item onto a Coupon by reflection. At construction, each
 * @CouponSetter-annotated setter of Coupon is paired with a field converter. Conversion then calls
 * every setter with the result of its converter. Construction fails fast if a named setter lacks
 * the annotation, or if an annotated setter is left without a converter. Each item is classified
 * once, and that same case is handed to every converter.
 */
package de.jaltavo.core.data.coupon;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetCouponsResponse;
import de.jaltavo.core.data.coupon.converters.AbstractFieldConverter;
import de.jaltavo.core.data.coupon.converters.AcceptanceTypeConverter;
import de.jaltavo.core.data.coupon.converters.ActivatedAtConverter;
import de.jaltavo.core.data.coupon.converters.BigCouponImageIdConverter;
import de.jaltavo.core.data.coupon.converters.BranchSpecificConverter;
import de.jaltavo.core.data.coupon.converters.ButtonBehaviourConverter;
import de.jaltavo.core.data.coupon.converters.ButtonColorConverter;
import de.jaltavo.core.data.coupon.converters.ButtonIconConverter;
import de.jaltavo.core.data.coupon.converters.ButtonTextConverter;
import de.jaltavo.core.data.coupon.converters.CouponDisplayClassificationConverter;
import de.jaltavo.core.data.coupon.converters.CouponIdConverter;
import de.jaltavo.core.data.coupon.converters.CouponStatusConverter;
import de.jaltavo.core.data.coupon.converters.CouponUsageConverter;
import de.jaltavo.core.data.coupon.converters.EyecatcherColorConverter;
import de.jaltavo.core.data.coupon.converters.EyecatcherTextConverter;
import de.jaltavo.core.data.coupon.converters.FilterKeysConverter;
import de.jaltavo.core.data.coupon.converters.FmcgLogoIdConverter;
import de.jaltavo.core.data.coupon.converters.GroupingKeyConverter;
import de.jaltavo.core.data.coupon.converters.LandingpageUrlConverter;
import de.jaltavo.core.data.coupon.converters.MessageConverter;
import de.jaltavo.core.data.coupon.converters.PartnerDisplayNameConverter;
import de.jaltavo.core.data.coupon.converters.PartnerLogoIdConverter;
import de.jaltavo.core.data.coupon.converters.PartnerShortnameConverter;
import de.jaltavo.core.data.coupon.converters.TextDataConverter;
import de.jaltavo.core.data.coupon.converters.TitleConverter;
import de.jaltavo.core.data.coupon.converters.ValidFromConverter;
import de.jaltavo.core.data.coupon.converters.ValidToConverter;
import de.jaltavo.core.data.coupon.converters.ViewStatusConverter;
import de.jaltavo.core.data.coupon.converters.classification.CouponClassifier;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CouponConverter {

    /**
     * Keyed by the setter Method. The result of a converter's convert is passed as the setter's
     * only argument, so its type must match that setter's parameter or the invoke fails.
     */
    private final Map<Method, AbstractFieldConverter<?>> converters = new HashMap<>();

    public CouponConverter(Context context) {
        registerConverters(context);
    }

    /**
     * Searches only methods declared on Coupon itself, not inherited ones, and a method with the
     * right name but no annotation still leads to the exception. If several annotated overloads
     * shared a name, which one is returned would depend on the unspecified order of
     * getDeclaredMethods.
     */
    private static Method findSetter(final String setterName) {
        for (Method method : Coupon.class.getDeclaredMethods()) {
            if (setterName.equals(method.getName()) && method.getAnnotation(CouponSetter.class) != null) {
                return method;
            }
        }
        throw new IllegalStateException("no such method " + setterName + " in " + Coupon.class);
    }

    /**
     * Walks every annotated setter declared on Coupon and throws from the subscriber when one has
     * no entry in the map. Adding an annotated setter to Coupon therefore needs a matching line in
     * registerConverters.
     */
    private static void verifyAllSettersConfigured(final Set<Method> converters) {
        Observable.fromArray(Coupon.class.getDeclaredMethods())
                .filter(new Predicate<Method>() {
                    @Override
                    public boolean test(final Method method) {
                        return method.getAnnotation(CouponSetter.class) != null;
                    }
                })
                .filter(new Predicate<Method>() {
                    @Override
                    public boolean test(final Method method) {
                        return !converters.contains(method);
                    }
                })
                .subscribe(new Consumer<Method>() {
                    @Override
                    public void accept(final Method method) {
                        throw new IllegalStateException("method " + method + " was not configured");
                    }
                });
    }

    /**
     * Each entry gets its own converter built with the context. setCouponViewStatus and
     * setLocalCouponViewStatus each get a separate ViewStatusConverter, so both fields are filled
     * by the same logic. Registering the same setter name twice would overwrite the earlier entry
     * in the map.
     */
    private void registerConverters(Context context) {
        converters.put(findSetter("setCouponDisplayClassification"), new CouponDisplayClassificationConverter(context));
        converters.put(findSetter("setCouponID"), new CouponIdConverter(context));
        converters.put(findSetter("setCouponStatus"), new CouponStatusConverter(context));
        converters.put(findSetter("setCouponUsage"), new CouponUsageConverter(context));
        converters.put(findSetter("setValidFrom"), new ValidFromConverter(context));
        converters.put(findSetter("setValidTo"), new ValidToConverter(context));
        converters.put(findSetter("setTitle"), new TitleConverter(context));
        converters.put(findSetter("setMessage"), new MessageConverter(context));
        converters.put(findSetter("setButtonText"), new ButtonTextConverter(context));
        converters.put(findSetter("setButtonIcon"), new ButtonIconConverter(context));
        converters.put(findSetter("setButtonColor"), new ButtonColorConverter(context));
        converters.put(findSetter("setPartnerLogoId"), new PartnerLogoIdConverter(context));
        converters.put(findSetter("setFmcgLogoId"), new FmcgLogoIdConverter(context));
        converters.put(findSetter("setBigCouponImageId"), new BigCouponImageIdConverter(context));
        converters.put(findSetter("setTextData"), new TextDataConverter(context));
        converters.put(findSetter("setLandingpageUrl"), new LandingpageUrlConverter(context));
        converters.put(findSetter("setActivatedAt"), new ActivatedAtConverter(context));
        converters.put(findSetter("setEyecatcherText"), new EyecatcherTextConverter(context));
        converters.put(findSetter("setEyecatcherColor"), new EyecatcherColorConverter(context));
        converters.put(findSetter("setButtonBehaviourData"), new ButtonBehaviourConverter(context));
        converters.put(findSetter("setAcceptanceType"), new AcceptanceTypeConverter(context));
        converters.put(findSetter("setPartnerShortNameList"), new PartnerShortnameConverter(context));
        converters.put(findSetter("setPartnerDisplayNameList"), new PartnerDisplayNameConverter(context));
        converters.put(findSetter("setCouponViewStatus"), new ViewStatusConverter(context));
        converters.put(findSetter("setLocalCouponViewStatus"), new ViewStatusConverter(context));
        converters.put(findSetter("setGroupingKey"), new GroupingKeyConverter(context));
        converters.put(findSetter("setFilterKeys"), new FilterKeysConverter(context));
        converters.put(findSetter("setBranchSpecific"), new BranchSpecificConverter(context));
        // Runs after all puts so that it checks the complete key set. Method equality compares
        // declaring class, name and parameter types, so the lookups above match the reflected
        // methods.
        verifyAllSettersConfigured(converters.keySet());
    }

    /**
     * Never returns null: a null response, a null list or an empty list all give an empty
     * ArrayList. Otherwise each item is converted into a new Coupon, in list order.
     */
    public List<Coupon> convertResponse(GetCouponsResponse response) {
        List<Coupon> couponList = new ArrayList<Coupon>();

        if (response != null && response.couponListItem != null && !response.couponListItem.isEmpty()) {
            for (GetCouponsResponse.CouponListItem item : response.couponListItem) {
                couponList.add(convertItem(new Coupon(), item));
            }
        }

        return couponList;
    }

    /**
     * Fills and returns the coupon passed in rather than a copy, which lets the activation path
     * refresh an existing object. The classification is computed once here and shared by all
     * converters.
     */
    public Coupon convertItem(final Coupon coupon, final GetCouponsResponse.CouponListItem item) {
        CouponClassifier.Case classification = CouponClassifier.classify(item, 1);

        return applyConverters(classification, coupon, item);
    }

    /**
     * Follows HashMap iteration order, which is unspecified, so no converter or setter may rely on
     * another field having been set first. Any exception from a converter or from the reflective
     * call is rethrown as IllegalStateException naming the setter, and the item is left partly
     * filled.
     */
    private Coupon applyConverters(final CouponClassifier.Case classification, final Coupon target, final GetCouponsResponse.CouponListItem source) {
        for (Map.Entry<Method, AbstractFieldConverter<?>> entry : converters.entrySet()) {
            try {
                entry.getKey().invoke(target, entry.getValue().convert(classification, source));
            } catch (Exception e) {
                throw new IllegalStateException("cannot invoke " + entry.getKey().getName() + " on coupon", e);
            }
        }
        return target;
    }
}
