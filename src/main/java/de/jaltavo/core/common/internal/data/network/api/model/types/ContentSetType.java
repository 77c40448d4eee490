/*
 * Keeps texts and image URLs as lists of int key and value pairs; finding an entry by its key
 * means scanning the list, since no map is built.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import java.util.List;

/**
 * Texts and images of a coupon, each under a numeric key.
 */
public class ContentSetType {
    public List<TextItem> textItem;
    public List<ImageItem> imageItem;

    public static class TextItem {
        public int textKey;
        public String textValue;
    }

    public static class ImageItem {
        public int imageKey;
        public String imageURL;
    }
}
