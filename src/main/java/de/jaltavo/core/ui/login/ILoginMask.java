package de.jaltavo.core.ui.login;

/**
 * Common methods of all login mask views
 *
 */
public interface ILoginMask extends IViewValidation {

    /**
     * The alias
     *
     * @return the string
     */
    String getAlias();

    /**
     * The secret
     *
     * @return the string
     */
    String getSecret();
}
