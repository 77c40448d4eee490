package de.jaltavo.app.ui;

import dagger.MembersInjector;

public final class BaseMvvmFragment_MembersInjector<ViewModelT extends BaseViewModel>
    implements MembersInjector<BaseMvvmFragment<ViewModelT>> {
  public static <ViewModelT extends BaseViewModel> void injectViewModel(
      BaseMvvmFragment<ViewModelT> instance, ViewModelT viewModel) {
    // Calls the public @Inject setter rather than writing the private field.
    instance.setViewModel(viewModel);
  }
}
