package unnamed;

/**
 * Combines RealmModel with a string id; the fetch and save APIs require this type.
 */
public interface IdentifiableEntity extends RealmModel, Identifiable {

}
