// Part of the in-memory stand-in for Realm's runtime: which store an instance opens and its modules.
package unnamed;

public class RealmConfiguration {

    final String name;
    final Object[] modules;

    private RealmConfiguration(String name, Object[] modules) {
        this.name = name;
        this.modules = modules;
    }

    public static class Builder {

        private String name = "default.realm";
        private Object[] modules = new Object[0];

        /**
         * Null or empty names are kept here; Realm throws IllegalArgumentException for them.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** The @RealmModule objects whose model classes make up the schema. */
        public Builder modules(Object... modules) {
            this.modules = modules;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, modules);
        }
    }
}
