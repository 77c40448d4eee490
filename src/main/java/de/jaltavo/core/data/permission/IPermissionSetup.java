package de.jaltavo.core.data.permission;

/**
 * Interface struct for setting and handling the different permission types that can be set up for a member's data.
 */
interface IPermissionSetup {

}
