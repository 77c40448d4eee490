/*
 * Lets Glide start up with the app's GlidePBAppModule: the constructor creates one instance, and
 * applyOptions, registerComponents and isManifestParsingEnabled all delegate to it, so its
 * settings decide the builder options, the registry entries and whether the manifest is scanned.
 * getRequestManagerFactory hands Glide a new GeneratedRequestManagerFactory on every call.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import de.jaltavo.app.ui.util.GlidePBAppModule;
import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates for the app module
 * (the build runs without annotation processors). Glide finds it by name and asks it for the
 * request manager factory that makes GlideApp's GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlidePBAppModule appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new GlidePBAppModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set keeps every module that manifest parsing finds when it is enabled.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
