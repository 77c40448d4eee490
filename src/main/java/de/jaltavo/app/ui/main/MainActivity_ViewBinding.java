/*
 * Connects MainActivity's @BindView fields to views found under a layout root and clears them
 * again on unbind. The tab layout, toolbar and pager are required, so a missing id fails at bind
 * time. The app bar is optional and may stay null, which matches its @Nullable field.
 */
package de.jaltavo.app.ui.main;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.widget.MainToolbar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", MainToolbar.class);
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.id_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
  }
}
