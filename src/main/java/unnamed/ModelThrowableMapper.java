/*
 * RxJava function that keeps a BaseModel, a QueryTransformer and a model class from creation. It
 * casts each input to Throwable and returns what BaseModel.mapError yields for all four values, so
 * a non-Throwable input throws ClassCastException.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

public final class ModelThrowableMapper implements Func1 {
  private final BaseModel baseModel;
  private final QueryTransformer queryTransformer;
  private final Class modelClass;

  private ModelThrowableMapper(BaseModel baseModel, QueryTransformer queryTransformer, Class cls) {
    this.baseModel = baseModel;
    this.queryTransformer = queryTransformer;
    this.modelClass = cls;
  }

  public static Func1 create(BaseModel baseModel, QueryTransformer queryTransformer, Class cls) {
    return new ModelThrowableMapper(baseModel, queryTransformer, cls);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.mapError(this.baseModel, this.queryTransformer, this.modelClass, (Throwable) obj);
  }
}
