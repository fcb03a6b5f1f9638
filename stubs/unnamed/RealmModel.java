// Part of the in-memory stand-in for Realm's runtime: the marker of the classes that can be stored.
package unnamed;

public interface RealmModel {
}
