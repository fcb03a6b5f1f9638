/*
 * RxJava function bound to one BaseModel; it casts its input to List and returns BaseModel.mapList
 * for that model and list.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

import java.util.List;

public final class ModelListFilter implements Func1 {
  private final BaseModel baseModel;

  private ModelListFilter(BaseModel baseModel) {
    this.baseModel = baseModel;
  }

  public static Func1 create(BaseModel baseModel) {
    return new ModelListFilter(baseModel);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.mapList(this.baseModel, (List) obj);
  }
}
