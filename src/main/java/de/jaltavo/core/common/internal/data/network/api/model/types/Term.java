/*
 * Gson-mapped headline and body pair with value equality.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Term {

    @Expose
    @SerializedName(value = "headline")
    public String headline;

    @Expose
    @SerializedName(value = "body")
    public String body;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a Term.
        if (o == null || getClass() != o.getClass()) return false;

        Term term = (Term) o;

        if (headline != null ? !headline.equals(term.headline) : term.headline != null)
            return false;
        return body != null ? body.equals(term.body) : term.body == null;
    }

    @Override
    public int hashCode() {
        // Hashes headline, then body, with factor 31 and null as 0. Headline "A" (65) with a null
        // body gives 65 times 31, which is 2015.
        int result = headline != null ? headline.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    public Term() {
        //do nothing
    }
}
