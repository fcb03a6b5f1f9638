package io.realm;

import io.realm.annotations.RealmModule;

/**
 * The app's own module: its model classes, handled by DefaultRealmModuleMediator.
 */
@RealmModule
public class DefaultRealmModule {
}
