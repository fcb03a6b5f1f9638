package unnamed;

/**
 * Maps a DataHolder response to a typed list for fetchListFiltered through
 * DataServiceImpl.parseFilteredList.
 */
final class FilteredModelListMapper implements akl {
    private final Class modelClass;

    private FilteredModelListMapper(Class modelClass2) {
        this.modelClass = modelClass2;
    }

    public static akl create(Class modelClass2) {
        return new FilteredModelListMapper(modelClass2);
    }

    @Override
    public Object a(Object obj) {
        return DataServiceImpl.parseFilteredList(this.modelClass, (DataHolder) obj);
    }
}
