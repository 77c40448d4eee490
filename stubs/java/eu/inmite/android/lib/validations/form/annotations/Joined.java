// Stand-in for eu.inmite.android.lib.validations.form.annotations.Joined (android form validation
// library, not served here): the texts of the views with the given ids, in that order, go as one
// String[] to the validator class; a failure is reported on the annotated field's view.
package eu.inmite.android.lib.validations.form.annotations;

import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Joined {
	int[] value();

	int messageId();

	Class<? extends BaseValidator> validator();
}
