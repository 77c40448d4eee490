package de.jaltavo.core.data.network.api.model.types;

/**
 * This object contains generated representation of GeneratedAliasType.
 */
public class GeneratedAliasType {

    public String alias;
    /**
     * A primitive field defaults to 0 when never set, unlike a boxed type.
     */
    public int generatedAliasType;
}
