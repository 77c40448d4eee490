/*
 * Supplies helper objects to the core dependency graph. ResourceHelper is built from the
 * application context and feeds PlaceholderHelper, which, together with the user manager and
 * network pieces, feeds MathAccessCodeHelper; both of these plus ShoppingContextHelper build
 * UrlReplaceManager. Every provider except PostDelayedHelper is core-scoped, so one instance is
 * shared within that scope.
 */
package de.jaltavo.core.ui.helpers;

import android.content.Context;

import dagger.Provides;

import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.math.MathRestInterface;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.ui.progressdialog.ProgressDialogHelper;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.util.MathAccessCodeHelper;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.ShoppingContextHelper;
import de.jaltavo.core.util.UrlReplaceManager;

@dagger.Module
@CoreScope
public class HelpersModule
{
	/**
	 * Hands out a class rather than an instance; a subclass of this module can override the method
	 * to substitute another class.
	 */
	@Provides
	@CoreScope
	protected Class<? extends ProgressDialogHelper> provideProgressDialogHelperClass()
	{
		return ProgressDialogHelper.class;
	}

	/**
	 * Unscoped, so every injection point gets its own PostDelayedHelper and, with it, its own
	 * lazily created Handler.
	 */
	@Provides
	protected PostDelayedHelper providePostDelayedHelper()
	{
		return new PostDelayedHelper();
	}

	@Provides
	@CoreScope
	protected Class<? extends SnackbarHelper> provideSnackbarHelperClass()
	{
		return SnackbarHelper.class;
	}

	@Provides
	@CoreScope
	protected ResourceHelper provideResourceHelper(@ForApplication Context context)
	{
		return new ResourceHelper(context);
	}

	@Provides
	@CoreScope
	protected PlaceholderHelper providePlaceholderHelper(SharedPrefManager sharedPrefManager, ResourceHelper resourceHelper, UserManager userManager)
	{
		return new PlaceholderHelper(sharedPrefManager, resourceHelper, userManager);
	}

	/**
	 * The PlaceholderHelper received here is the scoped one from providePlaceholderHelper, the
	 * same one UrlReplaceManager receives.
	 */
	@Provides
	@CoreScope
	protected MathAccessCodeHelper provideMathAccessCodeHelper(UserManager userManager, PlaceholderHelper placeholderHelper, TransformersInjectable transformers, MathRestInterface mathRestInterface, RequestGenerator requestGenerator)
	{
		return new MathAccessCodeHelper(userManager, placeholderHelper, transformers, mathRestInterface, requestGenerator);
	}

	@Provides
	@CoreScope
	protected UrlReplaceManager provideUrlReplaceManager(MathAccessCodeHelper mathAccessCodeHelper, PlaceholderHelper placeholderHelper, ShoppingContextHelper shoppingContextHelper)
	{
		return new UrlReplaceManager(mathAccessCodeHelper, placeholderHelper, shoppingContextHelper);
	}
}
