/*
 * Base data model that loads entity lists and performs login. Its four services are injected in
 * the constructor from a component found through ApiConfig's context, so ApiConfig must be built
 * first. fetchList picks the remote source by whether the entity class carries ApiMarker, and
 * falls back to the database on error. Network work subscribes on the io scheduler and is observed
 * on the Android main thread. The public static methods take the model as their first argument and
 * forward to its private steps, so code outside the class can run them.
 */
package com.dravera.apifactory.model;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ApiConfig;
import unnamed.ApiMarker;
import unnamed.AuthManager;
import unnamed.AuthResponse;
import unnamed.ComponentCache;
import unnamed.Credentials;
import unnamed.DataService;
import unnamed.IdentifiableEntity;
import unnamed.Model;
import unnamed.ModelAuthResponseMapper;
import unnamed.ModelBooleanMapper;
import unnamed.ModelBooleanSetter;
import unnamed.ModelListConsumer;
import unnamed.ModelListFilter;
import unnamed.ModelListSetter;
import unnamed.ModelListTransformer;
import unnamed.ModelStringConsumer;
import unnamed.ModelThrowableMapper;
import unnamed.PassThroughTransformer;
import unnamed.QueryParams;
import unnamed.QueryTransformer;
import unnamed.RemovableEntity;
import unnamed.Repository;
import unnamed.TimeUtils;
import unnamed.TokenStore;

public class BaseModel implements Model {

    @Inject public DataService apiSource;
    @Inject public Repository dbSource;
    @Inject public TokenStore tokenStore;
    @Inject public AuthManager authManager;

    public BaseModel() {
        // Injection needs the context that ApiConfig receives when the application classes build
        // it in onCreate.
        ComponentCache.getComponent(ApiConfig.getInstance().getContext()).injectBaseModel(this);
    }

    public <E extends IdentifiableEntity> Observable<List<E>> fetchList(Class<E> entityClass) {
        // The pass-through transformer is the default for callers that give no query transformer.
        final QueryTransformer queryTransformer = new PassThroughTransformer();
        return fetchListWith(queryTransformer, entityClass);
    }

    protected <E extends IdentifiableEntity> Observable<List<E>> fetchListWith(final QueryTransformer queryTransformer, Class<E> model) {
        // Default query parameters with nothing set on the builder.
        final QueryParams queryParams = QueryParams.builder().build();
        return fetchListFrom(queryTransformer, queryParams, model);
    }

    // on error the list is read from the local database
    protected <E extends IdentifiableEntity> Observable<List<E>> fetchListFrom(final QueryTransformer queryTransformer, final QueryParams queryParams, Class<E> clazz) {
        // The mapper is built from this model, the transformer and the class, so the fallback
        // query uses the same transformer as the normal path.
        return loadFromSource(clazz, queryParams, queryTransformer)
                .onErrorResumeNext(ModelThrowableMapper.create(this, queryTransformer, clazz));
    }

    private Observable fallbackFromDb(QueryTransformer queryTransformer, Class clazz, Throwable error) {
        return dbSource.queryAll(queryTransformer, clazz);
    }

    private <E extends IdentifiableEntity> Observable<List<E>> loadFromSource(final Class<E> clazz,
            final QueryParams queryParams, final QueryTransformer queryTransformer) {
        Observable<List<E>> source;
        // Classes marked with ApiMarker are fetched with only the query parameters, while all
        // other classes are fetched with the last id that the database reports.
        if (clazz.isAnnotationPresent(ApiMarker.class)) {
            // subscribeOn puts the fetch and the map on the io scheduler, and observeOn moves the
            // concatMap step onto the main thread.
            source = apiSource.fetchList(clazz, queryParams)
                    .map(ModelListSetter.create(this, clazz))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .concatMap(ModelBooleanSetter.create(this, queryTransformer, clazz));
        } else {
            // The timestamp is taken once when the stream is built, not at subscription, so
            // resubscribing reuses the same value.
            final String timestamp = TimeUtils.currentTimestamp();
            // Each id emitted by the database is flat-mapped into a new stream built with the same
            // parameters, timestamp and transformer.
            source = dbSource.observeLastId(clazz)
                    .flatMap(ModelStringConsumer.create(this, clazz, queryParams, timestamp, queryTransformer));
        }
        return source;
    }

    private Boolean validateListCache(Class clazz, List list) {
        // && short-circuits: if deleteAll returns false, saveAll never runs and the result is
        // false, leaving the table emptied or partly emptied.
        return dbSource.deleteAll(clazz) && dbSource.saveAll(list);
    }

    private Observable loadPagedFromNetwork(Class clazz, QueryParams queryParams, String timestamp,
            final QueryTransformer queryTransformer, String lastId) {
        // doOnNext sees the raw fetched list before removable items are filtered out, and the
        // later concatMap runs on the main thread.
        return apiSource.fetchListFiltered(clazz, lastId, queryParams)
                .doOnNext(ModelListConsumer.create(this, clazz, timestamp))
                .map(ModelListFilter.create(this))
                .map(ModelListTransformer.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(ModelBooleanMapper.create(this, queryTransformer, clazz));
    }

    private void saveList(Class clazz, String timestamp, List list) {
        dbSource.saveEntry(clazz, timestamp);
    }

    private Boolean storeList(List list) {
        return dbSource.saveAll(list);
    }

    /**
     * Re-reads every stored row of the class through the transformer, so the result reflects the
     * database after the preceding writes.
     */
    private Observable loadFromDbOnly(QueryTransformer queryTransformer, Class clazz, Boolean success) {
        return dbSource.queryAll(queryTransformer, clazz);
    }

    private Observable loadFromDbFallback(QueryTransformer queryTransformer, Class clazz, Boolean success) {
        return dbSource.queryAll(queryTransformer, clazz);
    }

    public Observable<Boolean> postRequest(String email, String password) {
        Credentials credentials = new Credentials(email, password);
        return sendRequest(credentials);
    }

    public Observable<Boolean> sendRequest(Credentials credentials) {
        // login runs on whatever scheduler apiSource uses, and only the mapping step after it
        // moves to the main thread.
        return apiSource.login(credentials)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelAuthResponseMapper.create(this));
    }

    private Boolean publishEvent(AuthResponse entity) {
        // Returns true whenever saveToken returns normally; a failure can only surface as an
        // exception from saveToken.
        dispatchEvent(entity);
        return true;
    }

    private void dispatchEvent(AuthResponse entity) {
        authManager.saveToken(entity);
    }

    // entities flagged as removable are handed to the database and left out of the result
    private <E extends IdentifiableEntity> List<E> removeMarkedItems(List<E> list) {
        // Iterating the original while removing from a copy avoids
        // ConcurrentModificationException.
        List<E> filtered = new ArrayList<>(list);
        for (E entity : list) {
            if (entity instanceof RemovableEntity) {
                if (((RemovableEntity) entity).isRemovable()) {
                    dbSource.delete(entity);
                    // remove(Object) drops the first equal element: for [a, b, c] with only b
                    // removable, b is deleted from the database and [a, c] is returned.
                    filtered.remove(entity);
                }
            }
        }
        return filtered;
    }

    /**
     * Loads the page of the class that follows lastId and applies the same timestamp and
     * transformer.
     */
    public static Observable mapString(
            BaseModel baseModel,
            Class clazz,
            QueryParams queryParams,
            String timestamp,
            QueryTransformer queryTransformer,
            String lastId
    ) {
        return baseModel.loadPagedFromNetwork(clazz, queryParams, timestamp, queryTransformer, lastId);
    }

    /**
     * Queries all stored rows of the class through the transformer.
     */
    public static Observable applyBoolean(BaseModel baseModel,
            QueryTransformer queryTransformer,
            Class clazz,
            Boolean success
    ) {
        return baseModel.loadFromDbOnly(queryTransformer, clazz, success);
    }

    public static Observable mapError(BaseModel baseModel,
            QueryTransformer queryTransformer,
            Class clazz,
            Throwable throwable
    ) {
        return baseModel.fallbackFromDb(queryTransformer, clazz, throwable);
    }

    /**
     * Replaces the stored table of the class with the list, and returns false if either the delete
     * or the save fails.
     */
    public static Boolean mapTypedList(BaseModel baseModel, Class clazz, List list) {
        return baseModel.validateListCache(clazz, list);
    }

    /**
     * Hands the response to authManager and yields true.
     */
    public static Boolean mapResponse(BaseModel baseModel, AuthResponse authResponse) {
        return baseModel.publishEvent(authResponse);
    }

    /**
     * Returns a copy of the list without removable entities, which are deleted from the database.
     */
    public static List mapList(BaseModel baseModel, List list) {
        return baseModel.removeMarkedItems(list);
    }

    public static void consumeList(BaseModel baseModel, Class clazz, String lastId, List freshList) {
        baseModel.saveList(clazz, lastId, freshList);
    }

    public static Observable mapBoolean(BaseModel baseModel,
            QueryTransformer queryTransformer,
            Class clazz,
            Boolean success
    ) {
        return baseModel.loadFromDbFallback(queryTransformer, clazz, success);
    }

    /**
     * Saves the list without clearing existing rows, unlike mapTypedList.
     */
    public static Boolean transformList(BaseModel baseModel, List cached) {
        return baseModel.storeList(cached);
    }
}
