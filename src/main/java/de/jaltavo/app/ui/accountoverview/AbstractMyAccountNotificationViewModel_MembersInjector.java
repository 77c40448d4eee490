/*
 * Member injection for the notification view model does nothing; its dependencies come through the
 * constructor.
 */
package de.jaltavo.app.ui.accountoverview;

import dagger.MembersInjector;

public final class AbstractMyAccountNotificationViewModel_MembersInjector<BaseObservableT extends MyAccountNotificationViewModelObservable> implements MembersInjector<AbstractMyAccountNotificationViewModel<BaseObservableT>> {
  @Override
  public void injectMembers(AbstractMyAccountNotificationViewModel<BaseObservableT> instance) {
  }
}
