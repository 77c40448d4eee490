// Stand-in for eu.inmite.android.lib.validations.form.FormValidator (android form validation
// library, not served here). Checks the annotated view fields (@NotEmpty, @MinLength, @RegExp,
// @Joined) of a fragment and its superclasses against the texts the views show, and hands the
// result with every failing view and its message to the callback.
package eu.inmite.android.lib.validations.form;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import eu.inmite.android.lib.validations.form.annotations.Joined;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FormValidator {

	public interface IValidationCallback {
		void validationComplete(boolean result, List<ValidationFail> failedValidations);
	}

	public static class ValidationFail {
		public final View view;
		public final String message;

		public ValidationFail(View view, String message) {
			this.view = view;
			this.message = message;
		}
	}

	private FormValidator() {
	}

	/**
	 * Runs at once on the calling thread; returns whether every annotated field passed.
	 */
	public static boolean validate(Fragment fragment, IValidationCallback callback) {
		Context context = fragment.getContext();
		View root = fragment.getView();
		List<ValidationFail> fails = new ArrayList<>();
		for (Class<?> type = fragment.getClass(); type != Fragment.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				for (Annotation annotation : field.getAnnotations()) {
					String message = check(context, root, annotation, field, fragment);
					if (message != null) {
						fails.add(new ValidationFail(viewOf(field, fragment), message));
					}
				}
			}
		}
		boolean result = fails.isEmpty();
		callback.validationComplete(result, fails);
		return result;
	}

	/**
	 * The failure message for the annotation on the field, or null when it passes or is no
	 * validation annotation.
	 */
	@SuppressWarnings("unchecked")
	private static String check(Context context, View root, Annotation annotation, Field field, Fragment fragment) {
		if (annotation instanceof NotEmpty) {
			return textOf(viewOf(field, fragment)).isEmpty() ? context.getString(((NotEmpty) annotation).messageId()) : null;
		}
		if (annotation instanceof MinLength) {
			MinLength minLength = (MinLength) annotation;
			return textOf(viewOf(field, fragment)).length() < minLength.value() ? context.getString(minLength.messageId()) : null;
		}
		if (annotation instanceof RegExp) {
			RegExp regExp = (RegExp) annotation;
			return Pattern.matches(regExp.value(), textOf(viewOf(field, fragment))) ? null : context.getString(regExp.messageId());
		}
		if (annotation instanceof Joined) {
			Joined joined = (Joined) annotation;
			String[] values = new String[joined.value().length];
			for (int i = 0; i < values.length; i++) {
				values[i] = textOf(root.findViewById(joined.value()[i]));
			}
			BaseValidator<String[]> validator;
			try {
				validator = joined.validator().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create " + joined.validator(), e);
			}
			return validator.validate(annotation, values) ? null : validator.getMessage(context, annotation, values);
		}
		// Any other annotation passes here, whereas the library also checks ones such as
		// @MaxLength and @Custom.
		return null;
	}

	private static View viewOf(Field field, Fragment fragment) {
		try {
			field.setAccessible(true);
			return (View) field.get(fragment);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String textOf(View view) {
		return ((TextView) view).getText().toString();
	}
}
