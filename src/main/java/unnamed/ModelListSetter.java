/*
 * RxJava function holding a BaseModel and a model class. Each call casts the input to List and
 * returns BaseModel.mapTypedList applied to the model, the class and the list.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

import java.util.List;

public final class ModelListSetter implements Func1 {
  private final BaseModel baseModel;
  private final Class modelClass;

  private ModelListSetter(BaseModel baseModel, Class cls) {
    this.baseModel = baseModel;
    this.modelClass = cls;
  }

  public static Func1 create(BaseModel baseModel, Class cls) {
    return new ModelListSetter(baseModel, cls);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.mapTypedList(this.baseModel, this.modelClass, (List) obj);
  }
}
