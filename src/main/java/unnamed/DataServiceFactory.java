/*
 * Dagger factory for DataService. Each get calls provideDataService, which builds a new instance,
 * so sharing one instance depends on DaggerAppComponent's ScopedProvider.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Provides the DataService from provideDataService and rejects null.
 */
public final class DataServiceFactory implements Factory<DataService> {
  private final AppModule module;

  public DataServiceFactory(AppModule module) {  
    // The assert runs only when Java assertions are enabled; otherwise a null module fails later,
    // at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public DataService get() {  
    DataService provided = module.provideDataService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataService> create(AppModule module) {
    return new DataServiceFactory(module);
  }
}
