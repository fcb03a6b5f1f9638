/*
 * Dagger member injector that assigns the two package-visible fields of InjectedHolder from the
 * providers it was built with. The providers are checked with assert, which runs only when
 * assertions are enabled. Otherwise a null provider shows up later as a NullPointerException in
 * injectMembers.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedHolderMembersInjector implements MembersInjector<InjectedHolder> {
  private final Provider<DataService> dataServiceProvider;

  private final Provider<Repository> repositoryProvider;

  public InjectedHolderMembersInjector(
      Provider<DataService> dataServiceProvider, Provider<Repository> repositoryProvider) {
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(InjectedHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked anew on each injection, so their scoping decides whether holders
    // share the same objects.
    instance.dataService = dataServiceProvider.get();
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<InjectedHolder> create(
      Provider<DataService> dataServiceProvider, Provider<Repository> repositoryProvider) {
    return new InjectedHolderMembersInjector(dataServiceProvider, repositoryProvider);
  }
}
