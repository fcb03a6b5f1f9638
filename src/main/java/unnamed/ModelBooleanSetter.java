/*
 * Captures a BaseModel, a QueryTransformer and a raw model class. Every call casts the incoming
 * value to Boolean and returns the result of BaseModel.applyBoolean on those three plus the value,
 * so a non-Boolean input throws ClassCastException.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

public final class ModelBooleanSetter implements Func1 {
  private final BaseModel baseModel;
  private final QueryTransformer queryTransformer;
  private final Class modelClass;

  private ModelBooleanSetter(BaseModel baseModel, QueryTransformer queryTransformer, Class cls) {
    this.baseModel = baseModel;
    this.queryTransformer = queryTransformer;
    this.modelClass = cls;
  }

  public static Func1 create(BaseModel baseModel, QueryTransformer queryTransformer, Class cls) {
    return new ModelBooleanSetter(baseModel, queryTransformer, cls);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.applyBoolean(this.baseModel, this.queryTransformer, this.modelClass, (Boolean) obj);
  }
}
