/*
 * Translates between three keys for binding inflated views: a root view's tag string, an integer
 * layout resource id, and that layout's binding class. It also holds a table that turns integer
 * property ids back into names. getLayoutId hashes the tag, confirms it with an exact string match
 * and returns the layout id, or 0. getDataBinder switches on such an id and passes the view and
 * binding component to that layout's static bind method, returning null for any id it does not
 * list. The only shared state is the static name array in InnerBrLookup, which convertBrIdToString
 * reads by index, and no method needs another to be called first.
 */
package android.databinding;

import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.app.databinding.DigitalcardActivityBinding;
import de.jaltavo.app.databinding.EntitlementActivityBinding;
import de.jaltavo.app.databinding.FragmentOnlineshoppingListBinding;
import de.jaltavo.app.databinding.LoginMvvmActivityBinding;
import de.jaltavo.app.databinding.MyAccountNotificationsFragmentBinding;
import de.jaltavo.app.databinding.NewsletterPermissionFragmentBinding;
import de.jaltavo.app.databinding.OfferDetailFragmentBinding;
import de.jaltavo.app.databinding.OnlineshoppingDetailActivityBinding;
import de.jaltavo.app.databinding.ReorderCardActivityBinding;
import de.jaltavo.app.databinding.StoreLocatorActivityBinding;
import de.jaltavo.app.databinding.StoreLocatorDetailActivityBinding;
import de.jaltavo.app.databinding.TaskEditDialogFragmentBinding;
import de.jaltavo.app.databinding.TaskListActivityBinding;
import de.jaltavo.app.databinding.TaskListAddViewBinding;
import de.jaltavo.app.databinding.TaskListEmptyViewBinding;
import de.jaltavo.app.databinding.TaskListGroupDividerViewBinding;
import de.jaltavo.app.databinding.TaskListItemViewBinding;
import de.jaltavo.app.databinding.ViewMobileShoppingFeaturedItemBinding;
import de.jaltavo.app.databinding.ViewOnlineShoppingDealItemBinding;
import de.jaltavo.app.databinding.ViewOnlineShoppingTermItemBinding;
import de.jaltavo.app.databinding.ViewOnlineshoppingGridHeaderBinding;
import de.jaltavo.app.databinding.ViewOnlineshoppingGridItemBinding;
import de.jaltavo.app.databinding.ViewOnlineshoppingListBinding;

/**
 * Instances carry no fields, so every instance answers the same way, and each lookup depends only
 * on its arguments apart from the static name array.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Takes no arguments and sets nothing, since the class has no instance fields to initialize.
     */
    public DataBinderMapper() {
    }

    // Maps a layout resource id to its generated binding; unknown layouts yield null.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label is a layout constant from the app's R class, and these must be
        // compile-time constants for the switch to compile. A match returns at once, so no case
        // falls through into the next.
        switch (layoutId) {
            case R.layout.digitalcard_activity: {
                // For example, a layoutId equal to R.layout.digitalcard_activity reaches this line
                // and returns DigitalcardActivityBinding.bind(view, bindingComponent), passing on
                // whatever that call yields unchanged.
                return DigitalcardActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.entitlement_activity: {
                return EntitlementActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_onlineshopping_list: {
                return FragmentOnlineshoppingListBinding.bind(view, bindingComponent);
            }
            case R.layout.login_mvvm_activity: {
                return LoginMvvmActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.my_account_notifications_fragment: {
                return MyAccountNotificationsFragmentBinding.bind(view, bindingComponent);
            }
            case R.layout.newsletter_permission_fragment: {
                return NewsletterPermissionFragmentBinding.bind(view, bindingComponent);
            }
            case R.layout.offer_detail_fragment: {
                return OfferDetailFragmentBinding.bind(view, bindingComponent);
            }
            case R.layout.onlineshopping_detail_activity: {
                return OnlineshoppingDetailActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.reorder_card_activity: {
                return ReorderCardActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.store_locator_activity: {
                return StoreLocatorActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.store_locator_detail_activity: {
                return StoreLocatorDetailActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.task_edit_dialog_fragment: {
                return TaskEditDialogFragmentBinding.bind(view, bindingComponent);
            }
            case R.layout.task_list_activity: {
                return TaskListActivityBinding.bind(view, bindingComponent);
            }
            case R.layout.task_list_add_view: {
                return TaskListAddViewBinding.bind(view, bindingComponent);
            }
            case R.layout.task_list_empty_view: {
                return TaskListEmptyViewBinding.bind(view, bindingComponent);
            }
            case R.layout.task_list_group_divider_view: {
                return TaskListGroupDividerViewBinding.bind(view, bindingComponent);
            }
            case R.layout.task_list_item_view: {
                return TaskListItemViewBinding.bind(view, bindingComponent);
            }
            case R.layout.view_mobile_shopping_featured_item: {
                return ViewMobileShoppingFeaturedItemBinding.bind(view, bindingComponent);
            }
            case R.layout.view_online_shopping_deal_item: {
                return ViewOnlineShoppingDealItemBinding.bind(view, bindingComponent);
            }
            case R.layout.view_online_shopping_term_item: {
                return ViewOnlineShoppingTermItemBinding.bind(view, bindingComponent);
            }
            case R.layout.view_onlineshopping_grid_header: {
                return ViewOnlineshoppingGridHeaderBinding.bind(view, bindingComponent);
            }
            case R.layout.view_onlineshopping_grid_item: {
                return ViewOnlineshoppingGridItemBinding.bind(view, bindingComponent);
            }
            case R.layout.view_onlineshopping_list: {
                return ViewOnlineshoppingListBinding.bind(view, bindingComponent);
            }
        }
        // Reached for every id without a case, including the 0 that getLayoutId returns for an
        // unknown tag, because Android resource ids are never 0. Callers have to treat null as
        // meaning no binding exists for this layout.
        return null;
    }

    /**
     * Overload for a layout whose binding spans several root views. It ignores all three arguments
     * and returns null for any layout id, so none of the layouts listed above is bound through
     * this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view's tag ("layout/<name>_0") into its layout id; 0 for a null or unknown tag.
     */
    int getLayoutId(String tag) {
        // The early return keeps tag.hashCode() from being called on null, which would throw a
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Each case constant below is the String.hashCode of the one tag that case then compares
        // against. The int switch therefore narrows the search to a single candidate instead of
        // testing every string in turn.
        final int code = tag.hashCode();
        switch (code) {
            case 585899772: {
                // The equals check is still needed because different strings can share a hash
                // code. Only the exact form layout/<name>_0 is accepted, so a tag such as
                // layout/task_list_item_view_1 gets 0 whatever its hash turns out to be.
                if (tag.equals("layout/digitalcard_activity_0")) {
                    return R.layout.digitalcard_activity;
                }
                // Break, not fall-through, sends a hash match with the wrong text to the final
                // return 0 rather than into the next case's comparison.
                break;
            }
            case -1022522921: {
                if (tag.equals("layout/entitlement_activity_0")) {
                    return R.layout.entitlement_activity;
                }
                break;
            }
            case 1760696233: {
                if (tag.equals("layout/fragment_onlineshopping_list_0")) {
                    return R.layout.fragment_onlineshopping_list;
                }
                break;
            }
            case -869541756: {
                if (tag.equals("layout/login_mvvm_activity_0")) {
                    return R.layout.login_mvvm_activity;
                }
                break;
            }
            case 160056152: {
                if (tag.equals("layout/my_account_notifications_fragment_0")) {
                    return R.layout.my_account_notifications_fragment;
                }
                break;
            }
            case 2013978032: {
                if (tag.equals("layout/newsletter_permission_fragment_0")) {
                    return R.layout.newsletter_permission_fragment;
                }
                break;
            }
            case 897951655: {
                if (tag.equals("layout/offer_detail_fragment_0")) {
                    return R.layout.offer_detail_fragment;
                }
                break;
            }
            case -1560538257: {
                if (tag.equals("layout/onlineshopping_detail_activity_0")) {
                    return R.layout.onlineshopping_detail_activity;
                }
                break;
            }
            case 625606758: {
                if (tag.equals("layout/reorder_card_activity_0")) {
                    return R.layout.reorder_card_activity;
                }
                break;
            }
            case -454542932: {
                if (tag.equals("layout/store_locator_activity_0")) {
                    return R.layout.store_locator_activity;
                }
                break;
            }
            case 570764162: {
                if (tag.equals("layout/store_locator_detail_activity_0")) {
                    return R.layout.store_locator_detail_activity;
                }
                break;
            }
            case 351180024: {
                if (tag.equals("layout/task_edit_dialog_fragment_0")) {
                    return R.layout.task_edit_dialog_fragment;
                }
                break;
            }
            case 1406182476: {
                if (tag.equals("layout/task_list_activity_0")) {
                    return R.layout.task_list_activity;
                }
                break;
            }
            case 1492982720: {
                if (tag.equals("layout/task_list_add_view_0")) {
                    return R.layout.task_list_add_view;
                }
                break;
            }
            case 1223332500: {
                if (tag.equals("layout/task_list_empty_view_0")) {
                    return R.layout.task_list_empty_view;
                }
                break;
            }
            case -1767054072: {
                if (tag.equals("layout/task_list_group_divider_view_0")) {
                    return R.layout.task_list_group_divider_view;
                }
                break;
            }
            case 1252533238: {
                if (tag.equals("layout/task_list_item_view_0")) {
                    return R.layout.task_list_item_view;
                }
                break;
            }
            case -1974840954: {
                if (tag.equals("layout/view_mobile_shopping_featured_item_0")) {
                    return R.layout.view_mobile_shopping_featured_item;
                }
                break;
            }
            case 874048247: {
                if (tag.equals("layout/view_online_shopping_deal_item_0")) {
                    return R.layout.view_online_shopping_deal_item;
                }
                break;
            }
            case -1026514185: {
                if (tag.equals("layout/view_online_shopping_term_item_0")) {
                    return R.layout.view_online_shopping_term_item;
                }
                break;
            }
            case 1423616264: {
                if (tag.equals("layout/view_onlineshopping_grid_header_0")) {
                    return R.layout.view_onlineshopping_grid_header;
                }
                break;
            }
            case -2025180530: {
                if (tag.equals("layout/view_onlineshopping_grid_item_0")) {
                    return R.layout.view_onlineshopping_grid_item;
                }
                break;
            }
            case 1942805694: {
                if (tag.equals("layout/view_onlineshopping_list_0")) {
                    return R.layout.view_onlineshopping_list;
                }
                break;
            }
        }
        // Also the result for a tag whose hash matches none of the cases. Since 0 is not a layout
        // id, passing it on to getDataBinder yields null.
        return 0;
    }

    /**
     * Looks up a property id's name by using the id directly as an index into InnerBrLookup.a. For
     * example, id 0 gives "_all", id 1 gives "activateButtonEnabled", and -1 or any id equal to or
     * above the array length gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked so that an out-of-range id returns null instead of throwing
        // ArrayIndexOutOfBoundsException. The upper bound follows the array's length, so adding a
        // name needs no change here.
        if (id < 0 || id >= InnerBrLookup.a.length) {
            return null;
        }
        return InnerBrLookup.a[id];
    }

    /**
     * Keeping the table in a nested static class means the array is built only when
     * convertBrIdToString first touches it, under the JVM's class-initialization rules, rather
     * than when DataBinderMapper itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id: entry i is the name returned for id i. Inserting or removing an
         * entry therefore changes the name returned for every later id, while appending at the end
         * leaves existing ids untouched.
         */
        static String[] a = {"_all", "activateButtonEnabled", "activateCardVisibility", "addToAndroidWalletDeeplink", "appWarning", "availablePoints", "backgroundRes", "barCodeBitmap", "barCodeErrorResId", "barCodeState", "barCodeString", "blockedPoints", "blockedPointsText", "branchHoursVisibility", "buttonText", "cardNumber", "cardNumberVisibility", "containerVisibility", "contentVisibility", "controlCode", "coupon", "couponValidity", "deal", "deals", "dealsCount", "dealsVisibility", "description", "descriptionSubline", "digitalCardState", "digitalCardVisibility", "email", "emailError", "emailValid", "emailVisibility", "emptyPlaceholderVisibility", "emptyVisibility", "expiryDate", "featuredShops", "fmcgLogoUrl", "headerType", "headline", "heroUrl", "incentivation", "incentivationSpecial", "isHero", "isLoading", "isTermsAndCondCollapsed", "jumpShopButtonText", "jumpShopButtonVisibility", "jumpUrl", "keyboardOpen", "labelDrawable", "labelDrawablePadding", "listVisibility", "loadingVisibility", "locationHeadlineRes", "locationSublineRes", "locationVisibility", "loginButtonEnabled", "logo", "marketingNewsletterEmail", "marketingNewsletterEmailVisibility", "marketingNewsletterMail", "marketingNewsletterMailVisibility", "memberResponse", "myLocationResourceId", "myLocationVisibility", "newTaskText", "offerButtonEnabled", "omnitureViewId", "onlineShoppingElement", "partnerAppInstalled", "partnerAppJumpTrue", "partnerDisplayName", "partnerLogoCouponListUrl", "partnerLogoUrl", "partnerShortName", "preactivatedHeadlineVisibility", "promoCode", "promoCodeVisibility", "reason1DescVisibility", "reason2DescVisibility", "redeemOnlineButtonEnabled", "redeemOnlineButtonText", "redeemOnlineVisibility", "saveButtonVisibility", "searchVisibility", "secret", "secretError", "selectedStoreItem", "selectedTab", "shop", "shops", "shouldJumpToMap", "showCard", "showEditTask", "showLoadingScreen", "showProgress", "showSoftKeyboard", "showTasksDone", "storeFeaturesVisibility", "storeItem", "submitButtonEnabled", "task", "taskDone", "taskListPayload", "taskText", "taskTextAppearance", "teaserImageUrl", "term", "termBody", "termHeadline", "terms", "termsAndConditions", "termsAndConditionsMaxLines", "text", "textColorRes", "textCursorPosition", "title", "transactionId", "user", "userName", "usernameError", "validData", "viewAction", "viewModel", "viewPagerCoverVisibility", "viewPagerIndicatorVisibility", "walletButtonVisibility", "welcomeTourAdapter"};
    }

}
