// Part of the in-memory stand-in for Realm's runtime: thrown when a table does not match its model.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        // Realm keeps the path apart and returns it from getPath().
        super(message + " (" + path + ")");
    }
}
