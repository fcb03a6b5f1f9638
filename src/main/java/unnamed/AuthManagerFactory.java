/*
 * Dagger factory that returns the module's AuthManager. It throws NullPointerException when
 * provideAuthManager gives null, which happens if an overriding initApi never sets the field.
 */
package unnamed;

import dagger.internal.Factory;

public final class AuthManagerFactory implements Factory<AuthManager> {
  private final AppModule module;

  public AuthManagerFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthManager get() {  
    AuthManager provided = module.provideAuthManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthManager> create(AppModule module) {
    return new AuthManagerFactory(module);
  }
}
