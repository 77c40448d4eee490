package de.jaltavo.app.ui;

import dagger.MembersInjector;

public final class BaseMvvmActivity_MembersInjector<ViewModelT extends BaseViewModel>
    implements MembersInjector<BaseMvvmActivity<ViewModelT>> {
  public static <ViewModelT extends BaseViewModel> void injectViewModel(
      BaseMvvmActivity<ViewModelT> instance, ViewModelT viewModel) {
    // Goes through the package-private @Inject setter, so it must stay in the same package.
    instance.setViewModel(viewModel);
  }
}
