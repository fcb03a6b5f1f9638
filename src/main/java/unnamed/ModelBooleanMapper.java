/*
 * RxJava function that captures a BaseModel, a QueryTransformer and a model class when it is
 * created. On each call it casts its input to Boolean and returns BaseModel.mapBoolean applied to
 * all four values, in that order.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

public final class ModelBooleanMapper implements Func1 {
  private final BaseModel baseModel;
  private final QueryTransformer queryTransformer;
  private final Class modelClass;

  private ModelBooleanMapper(BaseModel baseModel, QueryTransformer queryTransformer, Class cls) {
    this.baseModel = baseModel;
    this.queryTransformer = queryTransformer;
    this.modelClass = cls;
  }

  public static Func1 create(BaseModel baseModel, QueryTransformer queryTransformer, Class cls) {
    return new ModelBooleanMapper(baseModel, queryTransformer, cls);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.mapBoolean(this.baseModel, this.queryTransformer, this.modelClass, (Boolean) obj);
  }
}
