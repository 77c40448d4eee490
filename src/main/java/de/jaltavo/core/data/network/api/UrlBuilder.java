package de.jaltavo.core.data.network.api;

import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;

/**
 * Builds image URLs from the base URLs configured in the current environment. The base URLs are
 * read once, in the constructor.
 */
public class UrlBuilder {

    private final String bigCouponImageUrl;
    private final String fmcgImageUrl;
    private final String partnerImageUrl;
    private final String feedTeaserImageUrl;
    private final String onlineShoppingPartnerLogoUrl;
    private final String onlineShoppingTeaserImageUrl;

    public UrlBuilder(EnvironmentManager environmentManager) {
        Environment.Payback payback = environmentManager.getCurrentEnvironment().getPayback();

        // Without a payback config, every base becomes "". The image URLs then start with "/", for
        // example "/1/42/25/1/1", and the online-shopping URLs become "".
        if (payback != null) {
            bigCouponImageUrl = payback.getUrlBigCouponImage();
            fmcgImageUrl = payback.getUrlFmcgImage();
            partnerImageUrl = payback.getUrlPartnerImage();
            feedTeaserImageUrl = payback.getUrlFeedTeaserImage();
            onlineShoppingPartnerLogoUrl = payback.getUrlOnlineShoppingPartnerLogo();
            onlineShoppingTeaserImageUrl = payback.getUrlOnlineShoppingTeaserImage();
        } else {
            bigCouponImageUrl = "";
            fmcgImageUrl = "";
            partnerImageUrl = "";
            feedTeaserImageUrl = "";
            onlineShoppingPartnerLogoUrl = "";
            onlineShoppingTeaserImageUrl = "";
        }
    }

    /**
     * Creates the image url for retrieving a partner image
     *
     * @param id the id of the partner
     * @return the image url
     */
    public String getPartnerImageUrl(String id) {
        return buildImageUrl(partnerImageUrl, id, "25");
    }

    /**
     * Creates the image url for retrieving a large partner image
     *
     * @param id the id of the partner
     * @return the image url
     */
    public String getPartnerImageLargeUrl(String id) {
        return buildImageUrl(partnerImageUrl, id, "1018");
    }

    /**
     * Creates the image url for retrieving the fmcg main image
     *
     * @param id the id of the image
     * @return the image url
     */
    public String getFmcgImageUrl(String id) {
        return buildImageUrl(fmcgImageUrl, id, "1016");
    }

    /**
     * Creates the image url for big coupon images.
     *
     * @param id the id of the image
     * @return the image url
     */
    public String getBigCouponImageUrl(String id) {
        return buildImageUrl(bigCouponImageUrl, id, "1017");
    }

    /**
     * Creates the image url for feed teaser images.
     *
     * @param id the id of the image
     * @return the image url
     */
    public String getFeedTeaserImageUrl(String id) {
        return buildImageUrl(feedTeaserImageUrl, id, "59");
    }

    /**
     * The version, asset type and product type segments are always "1". Only the base URL, the id
     * and the type vary. For example, base B, id 42 and type 25 give "B/1/42/25/1/1".
     */
    private String buildImageUrl(String baseUrl, String id, String type) {
        return formatUrl(baseUrl, "1", id, type, "1", "1");
    }

    public String getOnlineShoppingPartnerLogoUrl(String id) {
        // A blank id yields "" instead of a URL with an empty segment.
        if (StringUtils.isBlank(id)) {
            return "";
        }
        // The configured URL is used as a format pattern with the id as its single argument. A
        // pattern with more than one specifier throws MissingFormatArgumentException, and a
        // pattern with none returns the URL without the id.
        return String.format(onlineShoppingPartnerLogoUrl, id);
    }

    public String getOnlineShoppingTeaserImageUrl(String id) {
        if (StringUtils.isBlank(id)) {
            return "";
        }
        return String.format(onlineShoppingTeaserImageUrl, id);
    }

    private String formatUrl(String urlFormat, String version, String id, String type, String assetType, String productType) {
        // Only the id is checked. A blank base URL still produces a URL that starts at the "/"
        // separator.
        return StringUtils.isBlank(id) ? "" : String.format("%s/%s/%s/%s/%s/%s", urlFormat, version, id, type, assetType, productType);
    }

}
