/*
 * Sets FeedLayout's two @Inject fields from providers. injectMembers calls get() on each and
 * assigns the result through a static method per field. FeedLayout's constructor calls inject on
 * the app graph, which is where this is used.
 */
package de.jaltavo.app.ui.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;
import de.jaltavo.core.ui.animation.AnimationUtil;

public final class FeedLayout_MembersInjector implements MembersInjector<FeedLayout> {
  private final Provider<AnimationUtil> animationUtilProvider;
  private final Provider<TileVisibilityTrackingHelper> visibilityTrackingHelperProvider;

  public FeedLayout_MembersInjector(Provider<AnimationUtil> animationUtilProvider, Provider<TileVisibilityTrackingHelper> visibilityTrackingHelperProvider) {
    this.animationUtilProvider = animationUtilProvider;
    this.visibilityTrackingHelperProvider = visibilityTrackingHelperProvider;
  }

  @Override
  public void injectMembers(FeedLayout instance) {
    // Both fields are set before the constructor returns, so removeTile and onTileUpdated can use
    // them.
    injectAnimationUtil(instance, animationUtilProvider.get());
    injectVisibilityTrackingHelper(instance, visibilityTrackingHelperProvider.get());
  }

  public static void injectAnimationUtil(FeedLayout instance, AnimationUtil animationUtil) {
    instance.animationUtil = animationUtil;
  }

  public static void injectVisibilityTrackingHelper(FeedLayout instance,
      TileVisibilityTrackingHelper visibilityTrackingHelper) {
    instance.visibilityTrackingHelper = visibilityTrackingHelper;
  }
}
