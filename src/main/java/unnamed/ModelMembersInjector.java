/*
 * Dagger member injector that fills four fields of a BaseModel from the providers given at
 * construction. The field names differ from the provided types: DataService goes to apiSource and
 * Repository goes to dbSource. TokenStore and AuthManager go to tokenStore and authManager.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelMembersInjector implements MembersInjector<BaseModel> {
  private final Provider<DataService> dataServiceProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AuthManager> authManagerProvider;

  public ModelMembersInjector(
      Provider<DataService> dataServiceProvider,
      Provider<Repository> repositoryProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<AuthManager> authManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails when injectMembers calls it.
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(BaseModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked at injection time, so the providers' scoping decides whether models
    // share these objects.
    instance.apiSource = dataServiceProvider.get();
    instance.dbSource = repositoryProvider.get();
    instance.tokenStore = tokenStoreProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<BaseModel> create(
      Provider<DataService> dataServiceProvider,
      Provider<Repository> repositoryProvider,
      Provider<TokenStore> tokenStoreProvider,
      Provider<AuthManager> authManagerProvider) {
    return new ModelMembersInjector(
        dataServiceProvider, repositoryProvider, tokenStoreProvider, authManagerProvider);
  }
}
