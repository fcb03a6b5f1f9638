package unnamed;

/**
 * Gives an entity a string id; Repository.delete matches it against "mId".
 */
public interface Identifiable {

    String getId();

}
