/*
 * Annotation kept only in source, so it has no effect at runtime.
 */
package de.jaltavo.app.ui.feed.teaser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface TileState {}
