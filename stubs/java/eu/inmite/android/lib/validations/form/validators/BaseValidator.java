// Stand-in for eu.inmite.android.lib.validations.form.validators.BaseValidator (android form
// validation library, not served here): a validator checks one value against its annotation; its
// message is by default the string the annotation's messageId names.
package eu.inmite.android.lib.validations.form.validators;

import android.content.Context;

import java.lang.annotation.Annotation;

public abstract class BaseValidator<T> {

	public abstract boolean validate(Annotation annotation, T value);

	public String getMessage(Context context, Annotation annotation, T value) {
		try {
			int messageId = (Integer) annotation.annotationType().getMethod("messageId").invoke(annotation);
			return context.getString(messageId);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("annotation has no messageId: " + annotation, e);
		}
	}
}
