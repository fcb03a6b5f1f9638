package unnamed;

/**
 * Enum used to set Sort direction.
 */
public enum Sort {
    /**
     * Sort results in ascending order.
     */
    ASCENDING(true),
    /**
     * Sort results in descending order.
     */
    DESCENDING(false);

    private final boolean ascending;

    /**
     * true means ascending order.
     */
    Sort(boolean ascending) {
        this.ascending = ascending;
    }

    public boolean isAscending() {
        return ascending;
    }
}
