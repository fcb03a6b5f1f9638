package unnamed;

/**
 * Gives an entity a string id; Repository.exists matches it against "mId".
 */
public interface Identifiable {

    String getId();

}
