package de.jaltavo.core.ui.login;

/**
 * Common methods of a view that depends on a validation
 */
public interface IViewValidation {

    /**
     * Check if valid
     *
     * @return true if valid otherwise false
     */
    boolean isValid();

    /**
     * Set the object to be notified on validation state change
     *
     * @param dependant the dependant
     */
    void setValidationDependant(IValidationDependant dependant);
}
