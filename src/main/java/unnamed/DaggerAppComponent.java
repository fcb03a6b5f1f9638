/*
 * Wires AppModule into the injectors for BaseModel and InjectedHolder. The builder must receive a
 * module before build. initialize then wraps each factory in a ScopedProvider and passes those
 * providers to the two members injectors, so both injection targets get the same DataService and
 * Repository instances.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<DataService> dataServiceProvider;
  private Provider<Repository> repositoryProvider;
  private Provider<TokenStore> tokenStoreProvider;
  private Provider<AuthManager> authManagerProvider;
  private MembersInjector<BaseModel> baseModelMembersInjector;
  private MembersInjector<InjectedHolder> holderMembersInjector;

  private DaggerAppComponent(DaggerAppComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAppComponentBuilder builder() {  
    return new DaggerAppComponentBuilder();
  }

  /**
   * ScopedProvider calls each factory at most once and caches the result, so provideDataService
   * and provideRepository, which build new objects on every call, still yield one instance per
   * component.
   */
  private void initialize(final DaggerAppComponentBuilder builder) {  
    this.dataServiceProvider = ScopedProvider.create(DataServiceFactory.create(builder.module));
    this.repositoryProvider = ScopedProvider.create(RepositoryFactory.create(builder.module));
    this.tokenStoreProvider = ScopedProvider.create(TokenStoreFactory.create(builder.module));
    this.authManagerProvider = ScopedProvider.create(AuthManagerFactory.create(builder.module));
    this.baseModelMembersInjector = ModelMembersInjector.create(dataServiceProvider, repositoryProvider, tokenStoreProvider, authManagerProvider);
    this.holderMembersInjector = InjectedHolderMembersInjector.create(dataServiceProvider, repositoryProvider);
  }

  @Override
  public void injectBaseModel(BaseModel model) {
    baseModelMembersInjector.injectMembers(model);
  }

  @Override
  public void injectHolder(InjectedHolder holder) {
    holderMembersInjector.injectMembers(holder);
  }

  public static final class DaggerAppComponentBuilder {
    private AppModule module;
    
    private DaggerAppComponentBuilder() {  
    }
    
    public AppComponent build() {  
      // Throws instead of building a component whose factories would hold a null module.
      if (module == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }
    
    public DaggerAppComponentBuilder setModule(AppModule appModule) {  
      // Rejects null at once, so the check in build only fires when setModule was never called.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.module = appModule;
      return this;
    }
  }
}
