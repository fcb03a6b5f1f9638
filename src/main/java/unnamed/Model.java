package unnamed;

/**
 * Marker for models held by a view model.
 */
public interface Model {
}
