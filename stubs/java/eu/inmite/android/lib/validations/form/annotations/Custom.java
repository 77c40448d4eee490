// Stand-in for eu.inmite.android.lib.validations.form.annotations.Custom (android form validation
// library, not served here): the annotation type that custom validators name in @ValidatorFor. No
// field of the app carries it, so it has no members here.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Custom {
}
