package de.jaltavo.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import de.jaltavo.app.deeplinks.DeepLinkConstants;

/**
 * A {@link FragmentStatePagerAdapter} implementation which caches its fragments and forwards deep link data to them.
 */
class MainStatePagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Used by getItem to instantiate fragments from their class names.
   */
  private final Context mContext;
  /**
   * Maps pager position to fragment class name; position i holds the class of the i-th MainContent
   * passed to setContents.
   */
  private final SparseArrayCompat<String> fragmentClasses;
  /**
   * Fragments the pager currently holds, keyed by position; filled in instantiateItem and emptied
   * again by the three-argument override below.
   */
  private final SparseArrayCompat<Fragment> cachedFragments;
  /**
   * Class whose next creation receives the deep link URI; reset to null as soon as that fragment
   * is built.
   */
  private String pendingDeepLinkClass = null;

  /**
   * Never cleared, only overwritten; the pending class alone decides whether it is used.
   */
  private Uri pendingDeepLinkUri = null;

  /**
   * Instantiates a new Main pager adapter.
   *
   * @param context the context
   * @param fm      the fragment manager
   */
  MainStatePagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    fragmentClasses = new SparseArrayCompat<>();
    cachedFragments = new SparseArrayCompat<>();
    mContext = context;
  }

  /**
   * Set contents. Clean the data up.
   *
   * @param contents the {@link MainContent} to be set
   */
  void setContents(MainContent... contents) {
    fragmentClasses.clear();
    // Positions are reassigned from scratch, so an empty call leaves the pager with a count of
    // zero.
    for (int i = 0, contentsLength = contents.length; i < contentsLength; i++) {
      fragmentClasses.put(i, contents[i].getFragmentClazz());
    }
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment;
    //recreate the fragment an set deep link data to arguments
    if (pendingDeepLinkClass != null && fragmentClasses.get(position).equals(pendingDeepLinkClass)) {
      // Capacity 1, since the URI is the only argument put in.
      Bundle b = new Bundle(1);
      b.putParcelable(DeepLinkConstants.KEY_DEEPLINK_URI, pendingDeepLinkUri);
      // Cleared before instantiation, so only one creation gets the URI; later recreations of the
      // same position get no arguments.
      pendingDeepLinkClass = null;
      fragment = Fragment.instantiate(mContext, fragmentClasses.get(position), b);
    } else {
      fragment = Fragment.instantiate(mContext, fragmentClasses.get(position));
    }

    return fragment;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager drop and recreate every page on a data change, which is how
    // new contents and pending deep link arguments reach pages already shown.
    return POSITION_NONE;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Whether super returns a restored fragment or one from getItem, caching it here keeps
    // getCachedFragment in step with the pager.
    Fragment createdFragment = (Fragment) super.instantiateItem(container, position);

    cachedFragments.put(position, createdFragment);

    return createdFragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // drop the fragment from the cache
    cachedFragments.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount() {
    return fragmentClasses.size();
  }

  /**
   * store deep link {@link Intent} data to forward it to the ViewPager to create the target fragment.
   *
   * @param intent the deep link intent
   */
  void handleDeepLinkIntent(Intent intent) {
    // Both extras are required; an intent with only one is ignored and leaves earlier pending
    // values in place.
    if (intent.hasExtra(DeepLinkConstants.KEY_CLASS) && intent.hasExtra(DeepLinkConstants.KEY_DEEPLINK_URI)) {
      String pendingClass = intent.getStringExtra(DeepLinkConstants.KEY_CLASS);

      // The cached fragment is looked up by ordinal, which equals the pager position only when
      // setContents received the values in declaration order.
      for (MainContent mainContent : MainContent.values()) {
        //check if intent fragment class is part of the navigation
        if (mainContent.getFragmentClazz().equals(pendingClass)) {
          // Stored even if this class is not a current page; getItem only acts on it when a page
          // with that class is created.
          pendingDeepLinkClass = mainContent.getFragmentClazz();
          pendingDeepLinkUri = intent.getParcelableExtra(DeepLinkConstants.KEY_DEEPLINK_URI);
          //refresh corresponding cached fragment by calling their refresh() method.
          Fragment cachedFragment = getCachedFragment(mainContent.ordinal());
          // A fragment that is already alive gets the extras directly, while the pending values
          // stay set for its next recreation.
          if (cachedFragment != null && cachedFragment instanceof Refreshable) {
            ((Refreshable) cachedFragment).refresh(intent.getExtras());
          }

        }
      }
    }
  }

  /**
   * Gets position of {@link MainContent}.
   *
   * @param mainContent the {@link MainContent} to be looked for
   * @return the position of the {@link MainContent} inside the ViewPager
   */
  int getPositionOf(MainContent mainContent) {
    return indexOfClass(mainContent.getFragmentClazz());
  }

  /**
   * Index of class position.
   *
   * @param clazz the class
   * @return the position of the class inside the ViewPager
   */
  private int indexOfClass(String clazz) {
    return fragmentClasses.indexOfValue(clazz);
  }

  /**
   * Gets cached fragment by position.
   *
   * @param position the position
   * @return the cached fragment
   */
  @Nullable
  Fragment getCachedFragment(int position) {
    // Null when no fragment is currently instantiated at that position.
    return cachedFragments.get(position);
  }
}
