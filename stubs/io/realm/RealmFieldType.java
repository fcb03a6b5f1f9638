// Part of the in-memory stand-in for Realm's runtime: the column types the proxies create and check.
package io.realm;

/**
 * Realm's enum has more types, such as BOOLEAN and DATE.
 */
public enum RealmFieldType {
    INTEGER,
    STRING,
    OBJECT,
    LIST
}
