/*
 * Dagger factory that hands out the module's single TokenStore, the same one its AuthManager uses;
 * a null from provideTokenStore throws NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class TokenStoreFactory implements Factory<TokenStore> {
  private final AppModule module;

  public TokenStoreFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TokenStore get() {  
    TokenStore provided = module.provideTokenStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TokenStore> create(AppModule module) {
    return new TokenStoreFactory(module);
  }
}
