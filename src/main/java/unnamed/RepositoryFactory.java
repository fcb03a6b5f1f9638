/*
 * Dagger factory for Repository. provideRepository builds a new one on each call, and
 * DaggerAppComponent's ScopedProvider turns that into one per component; a null result throws
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<Repository> {
  private final AppModule module;

  public RepositoryFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Repository get() {  
    Repository provided = module.provideRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Repository> create(AppModule module) {
    return new RepositoryFactory(module);
  }
}
