// Stand-in for eu.inmite.android.lib.validations.form.annotations.MinLength (android form
// validation library, not served here): the annotated text field needs at least value characters.
// Checked by FormValidator.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MinLength {
	int value();

	int messageId();
}
