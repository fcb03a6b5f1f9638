/*
 * RxJava function bound to one BaseModel; it casts each input to List and returns what
 * BaseModel.transformList makes of it.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

import java.util.List;

public final class ModelListTransformer implements Func1 {
  private final BaseModel baseModel;

  private ModelListTransformer(BaseModel baseModel) {
    this.baseModel = baseModel;
  }

  public static Func1 create(BaseModel baseModel) {
    return new ModelListTransformer(baseModel);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.transformList(this.baseModel, (List) obj);
  }
}
