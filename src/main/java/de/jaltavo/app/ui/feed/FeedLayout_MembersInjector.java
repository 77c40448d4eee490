package de.jaltavo.app.ui.feed;

import dagger.MembersInjector;

import de.jaltavo.core.tracking.tile.TileVisibilityTrackingHelper;
import de.jaltavo.core.ui.animation.AnimationUtil;

public final class FeedLayout_MembersInjector implements MembersInjector<FeedLayout> {
  public static void injectAnimationUtil(FeedLayout instance, AnimationUtil animationUtil) {
    instance.animationUtil = animationUtil;
  }

  public static void injectVisibilityTrackingHelper(FeedLayout instance,
      TileVisibilityTrackingHelper visibilityTrackingHelper) {
    instance.visibilityTrackingHelper = visibilityTrackingHelper;
  }
}
