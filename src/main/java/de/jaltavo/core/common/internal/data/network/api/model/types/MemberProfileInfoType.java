package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Profile data of a member. The app reads none of its values.
 */
public class MemberProfileInfoType {
}
