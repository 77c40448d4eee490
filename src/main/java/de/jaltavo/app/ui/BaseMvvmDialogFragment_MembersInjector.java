/*
 * Injects only the view model into a BaseMvvmDialogFragment, fetching it once per injectMembers
 * call and passing it to setViewModel. It is generic in the view model type, so one injector is
 * built per concrete dialog with its own provider.
 */
package de.jaltavo.app.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvvmDialogFragment_MembersInjector<ViewModelT extends BaseViewModel>
    implements MembersInjector<BaseMvvmDialogFragment<ViewModelT>> {
  private final Provider<ViewModelT> viewModelProvider;

  public BaseMvvmDialogFragment_MembersInjector(
      Provider<ViewModelT> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <ViewModelT extends BaseViewModel> MembersInjector<BaseMvvmDialogFragment<ViewModelT>> create(
      Provider<ViewModelT> viewModelProvider) {
    return new BaseMvvmDialogFragment_MembersInjector<>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseMvvmDialogFragment<ViewModelT> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <ViewModelT extends BaseViewModel> void injectViewModel(
      BaseMvvmDialogFragment<ViewModelT> instance, ViewModelT viewModel) {
    // Uses the public setter instead of the private field.
    instance.setViewModel(viewModel);
  }
}
