package de.jaltavo.core.ui.widget;

import android.text.style.ClickableSpan;

/**
 * A span which is {@link ClickableSpan}.
 */
public abstract class ClickableTextSpan extends ClickableSpan
{
    // marker class
}
