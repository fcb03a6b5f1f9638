/*
 * RxJava function that captures five values when it is created: a BaseModel, a model class, query
 * parameters, a string key and a QueryTransformer. Each call casts its input to String and returns
 * BaseModel.mapString with those five values in the same order, followed by the string.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

public final class ModelStringConsumer implements Func1 {
  private final BaseModel baseModel;
  private final Class modelClass;
  private final QueryParams queryParams;
  private final String key;
  private final QueryTransformer queryTransformer;

  private ModelStringConsumer(BaseModel baseModel, Class cls, QueryParams queryParams, String str, QueryTransformer queryTransformer) {
    this.baseModel = baseModel;
    this.modelClass = cls;
    this.queryParams = queryParams;
    this.key = str;
    this.queryTransformer = queryTransformer;
  }

  public static Func1 create(BaseModel baseModel, Class cls, QueryParams queryParams, String str, QueryTransformer queryTransformer) {
    return new ModelStringConsumer(baseModel, cls, queryParams, str, queryTransformer);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.mapString(this.baseModel, this.modelClass, this.queryParams, this.key, this.queryTransformer, (String) obj);
  }
}
