// Stand-in for eu.inmite.android.lib.validations.form.annotations.ValidatorFor (android form
// validation library, not served here): names the annotation types a validator class serves.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ValidatorFor {
	Class<? extends Annotation>[] value();
}
