package unnamed;

/**
 * Maps a DataHolder response to a typed list for fetchList through DataServiceImpl.parseList.
 */
final class ModelListMapper implements akl {
    private final Class modelClass;

    private ModelListMapper(Class modelClass2) {
        this.modelClass = modelClass2;
    }

    public static akl create(Class modelClass2) {
        return new ModelListMapper(modelClass2);
    }

    @Override
    public Object a(Object obj) {
        return DataServiceImpl.parseList(this.modelClass, (DataHolder) obj);
    }
}
