package de.jaltavo.core.ui.login;

/**
 * Interface to listen on validation status changes
 *
 */
public interface IValidationDependant {

    /**
     * Called when the validation status of a dependant has changed
     */
    void onValidationChanged();
}
