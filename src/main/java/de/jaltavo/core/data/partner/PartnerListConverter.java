/*
 * Converts API partner lists into OnlineShoppingElements, either as a flat list or grouped into
 * alphabetical sections keyed by each element's normalized first letter.
 */
package de.jaltavo.core.data.partner;

import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PartnerListConverter {

    /**
     * The LinkedHashMap keeps keys in the order letters first appear in the input. "#" is added
     * after the loop, so it always comes last. Example: letters B, a, 1, B give B with two
     * elements, a with one, and # with one.
     */
    public static LinkedHashMap<String, List<OnlineShoppingElement>> groupByFirstLetter(List<PartnerList> objects) {
        List<OnlineShoppingElement> partners = OnlineShopConverter.toOnlineShoppingElements(objects);
        LinkedHashMap<String, List<OnlineShoppingElement>> result = new LinkedHashMap<>();
        final List<OnlineShoppingElement> nonLetterPartners = new ArrayList<>();
        String firstLetter;

        for (OnlineShoppingElement partner: partners) {
            firstLetter = partner.getNormalizedFirstLetter();
            // matches needs the whole string to be one ASCII letter, so "Ä", "ab" and "" all go to
            // "#". "a" and "A" become separate keys.
            if ( ! firstLetter.matches("[A-Za-z]")) {
                nonLetterPartners.add(partner);
            } else if (result.containsKey(firstLetter)) {
                result.get(firstLetter).add(partner);
            } else {
                final List<OnlineShoppingElement> newList = new ArrayList<OnlineShoppingElement>();
                newList.add(partner);
                result.put(firstLetter, newList);
            }
        }
        if (nonLetterPartners.size() > 0) {
            result.put("#", nonLetterPartners);
        }
        return result;
    }

    public static List<OnlineShoppingElement> convert(List<PartnerList> objects) {
        return OnlineShopConverter.toOnlineShoppingElements(objects);
    }
}
