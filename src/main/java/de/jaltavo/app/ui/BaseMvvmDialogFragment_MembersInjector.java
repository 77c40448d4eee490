package de.jaltavo.app.ui;

import dagger.MembersInjector;

public final class BaseMvvmDialogFragment_MembersInjector<ViewModelT extends BaseViewModel>
    implements MembersInjector<BaseMvvmDialogFragment<ViewModelT>> {
  public static <ViewModelT extends BaseViewModel> void injectViewModel(
      BaseMvvmDialogFragment<ViewModelT> instance, ViewModelT viewModel) {
    // Calls the public @Inject setter rather than writing the private field.
    instance.setViewModel(viewModel);
  }
}
