/*
 * Realm module that both application base classes pass to configure.
 */
package com.dravera.apifactory;

import io.realm.annotations.RealmModule;

@RealmModule
public class RealmApiFactoryModule {
}
