package unnamed;

/**
 * Entity that the server can mark as removed; removed entities are dropped from the local store.
 */
public interface RemovableEntity {
    /**
     * True drops the entity locally. False keeps it stored.
     */
    boolean isRemovable();
}
