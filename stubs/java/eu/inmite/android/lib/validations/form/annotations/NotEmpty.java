// Stand-in for eu.inmite.android.lib.validations.form.annotations.NotEmpty (android form validation
// library, not served here): the annotated text field must not be empty. Checked by FormValidator.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
	int messageId();
}
