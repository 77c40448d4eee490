/*
 * Glide app module that turns off reading Glide modules from the Android manifest.
 */
package de.jaltavo.app.ui.util;

import com.bumptech.glide.module.AppGlideModule;

public class GlidePBAppModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
