/*
 * Event that carries an int change type, annotated with ChangeEventType.
 */
package de.jaltavo.app.ui.accountoverview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyAccountChangeDataEvent {

    private final int type;

    public MyAccountChangeDataEvent(@ChangeEventType int _type) {
        type = _type;
    }

    public int getType() {
        return type;
    }

    /**
     * Kept only in source; it declares no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeEventType {
    }
}
