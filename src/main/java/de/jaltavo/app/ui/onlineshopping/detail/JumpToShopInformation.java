package de.jaltavo.app.ui.onlineshopping.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerAppConfig;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.partner.OnlineShoppingElement;

import java.util.List;

/**
 * Holds which Jump-ToShop button text and URL are shown, depending on the partner apps installed on the Android
 * device it is running on.
 */
class JumpToShopInformation {

  private final boolean partnerAppInstalled;
  private final String jumpToShopUrl;
  private final boolean canJump;
  private final String jumpToShopButton;

  /**
   * Creates a new instance based on the given {@link OnlineShoppingElement} and the current context.
   * @param context to check for installed apps
   * @param stringResourceHelper to get strings depending on the installed app
   * @param element online shopping element to build this class for
   */
  JumpToShopInformation(Context context, ResourceHelper stringResourceHelper, OnlineShoppingElement element) {
    // A null element or null details gives an empty URL and button text and no jump.
    if (element != null && element.getDetails() != null) {
      // An installed partner app's config takes precedence over the element's own URL and button
      // text.
      PartnerAppConfig configFromInstalledApp = findInstalledJumpConfig(context, element);
      if (configFromInstalledApp != null) {
        jumpToShopUrl = configFromInstalledApp.jumpToShopURL;
        jumpToShopButton = buttonTextFromConfig(stringResourceHelper, configFromInstalledApp, element);
        partnerAppInstalled = true;
        // Both true, because the config was only found through an app that resolves one of its
        // schemes.
        canJump = true;
      } else {
        // The URL comes from the details unchanged and may be blank.
        jumpToShopUrl = element.getDetails().jumpToShopURL;
        jumpToShopButton = defaultButtonText(stringResourceHelper, element);
        // Can still be true here, since an installed app whose config has a blank URL is skipped
        // by findInstalledJumpConfig but counted by isPartnerAppInstalled.
        partnerAppInstalled = isPartnerAppInstalled(context, element);
        // Any config with jump set enables the button, even when no installed app handles its
        // schemes.
        canJump = partnerAppInstalled || hasJumpConfig(element);
      }
    } else {
      jumpToShopUrl = "";
      jumpToShopButton = "";
      partnerAppInstalled = false;
      canJump = false;
    }
  }

  /**
   * Builds the button text from the config of the installed partner app, falling back to the default button text.
   * @param stringResourceHelper the resource helper to get strings from.
   * @param configFromInstalledApp the config of the installed partner app.
   * @param element the {@link OnlineShoppingElement} to build the button text for.
   * @return the button text to apply to the button for jumping to the shop.
   */
  private String buttonTextFromConfig(ResourceHelper stringResourceHelper,
                                      PartnerAppConfig configFromInstalledApp,
                                      OnlineShoppingElement element) {
    String jumpToShopButtonText;
    // Precedence: the installed config's text, then the details' text, then the formatted default
    // with the partner display name.
    if (StringUtils.isBlank(configFromInstalledApp.jumpToShopButton)) {
      jumpToShopButtonText = defaultButtonText(stringResourceHelper, element);
    } else {
      jumpToShopButtonText = configFromInstalledApp.jumpToShopButton;
    }
    return jumpToShopButtonText;
  }

  /**
   * Builds the default button text.
   * @param stringResourceHelper the resource helper used to get strings.
   * @param element the online shopping element to build the button text for.
   * @return generated button text to use to jump to the shop of the {@link de.jaltavo.core.data.partner.Partner}.
   */
  private String defaultButtonText(ResourceHelper stringResourceHelper, OnlineShoppingElement element) {
    String jumpToShopButtonText;
    // The default string takes the partner display name as its only format argument.
    if (StringUtils.isBlank(element.getDetails().jumpToShopButton)) {
      jumpToShopButtonText = stringResourceHelper.getString(R.string.onlineshopping_detail_jumptoshop_button,
                                                            element.getPartnerDisplayName());
    } else {
      jumpToShopButtonText = element.getDetails().jumpToShopButton;
    }
    return jumpToShopButtonText;
  }

  /**
   * Checks if any Android partner app config of the given {@link OnlineShoppingElement} allows jumping to the shop.
   * @param element the online shopping element to check.
   * @return returns true if it has a config to jump, otherwise false.
   */
  private boolean hasJumpConfig(OnlineShoppingElement element) {
    // Only Android configs are checked; a null list or no config with jump set gives false.
    if (element.getDetails().partnerApp != null && element.getDetails().partnerApp.android != null) {
      for (PartnerAppConfig partnerAppConfig : element.getDetails().partnerApp.android) {
        if (partnerAppConfig.jump) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Checks if the partner app is installed based on the given {@link OnlineShoppingElement}.
   * @param context the context to get the package manager from.
   * @param element the online shopping element to check the partner app details against.
   * @return true if the partner app from the given {@link OnlineShoppingElement} is installed, otherwise false.
   */
  private boolean isPartnerAppInstalled(Context context, OnlineShoppingElement element) {
    if (element.getDetails().partnerApp != null && element.getDetails().partnerApp.android != null) {
      for (PartnerAppConfig partnerAppConfig : element.getDetails().partnerApp.android) {
        if (partnerAppConfig.jump) {
          // Each scheme is parsed as a URI and counts once any activity can VIEW it; the URL is
          // not checked here.
          for (String jump : partnerAppConfig.schemes) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jump));
            List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfos.size() > 0) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Finds the config to jump to the shop for the installed partner app.
   * @param context the context to get the package manager to check if the app is installed or not.
   * @param element the online shopping element to check.
   * @return the config to jump to the shop for the installed app or null if no installed app was found or no fitting config was found.
   */
  private PartnerAppConfig findInstalledJumpConfig(Context context, OnlineShoppingElement element) {
    if (element.getDetails().partnerApp != null && element.getDetails().partnerApp.android != null) {
      // Configs are tried in list order and the first match wins; later ones are not examined.
      for (PartnerAppConfig partnerAppConfig : element.getDetails().partnerApp.android) {
        if (partnerAppConfig.jump) {
          for (String jump : partnerAppConfig.schemes) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jump));
            List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            // An installed app whose config has a blank URL is passed over, and the search moves
            // on to the remaining schemes and configs.
            if (resInfos.size() > 0 && !StringUtils.isBlank(partnerAppConfig.jumpToShopURL)) {
              return partnerAppConfig;
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * The button text to use on the button to jump to a shop.
   * @return the the button text to use on the button to jump to a shop.
   */
  String getJumpToShopButton() {
    return jumpToShopButton;
  }

  /**
   * The Jump-ToShop URL which should be used when user taps on the button with {@link #getJumpToShopButton()}.
   * @return the Jump-ToShop URL which should be used when user taps on the button with {@link #getJumpToShopButton()}.
   */
  String getJumpToShopUrl() {
    return jumpToShopUrl;
  }

  /**
   * Flag treated to determine if the user can jump to the shop.
   * @return true if the user can jump to the shop with the button with the text {@link #getJumpToShopButton()} and the URL {@link #getJumpToShopUrl()}.
   */
  boolean canJump() {
    return canJump;
  }

  /**
   * Flag to determine if the partner app for this Online Shopping Element is installed or not.
   * @return true if the partner app is installed, otherwise false.
   */
  boolean isPartnerAppInstalled() {
    return partnerAppInstalled;
  }

}
