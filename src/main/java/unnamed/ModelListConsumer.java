/*
 * RxJava action, so it returns nothing. It holds a BaseModel, a model class and a string key, and
 * passes them with each emitted List to BaseModel.consumeList; that method's effects are the only
 * outcome of a call.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Action1;

import java.util.List;

public final class ModelListConsumer implements Action1 {
  private final BaseModel baseModel;
  private final Class modelClass;
  private final String key;

  private ModelListConsumer(BaseModel baseModel, Class cls, String str) {
    this.baseModel = baseModel;
    this.modelClass = cls;
    this.key = str;
  }

  public static Action1 create(BaseModel baseModel, Class cls, String str) {
    return new ModelListConsumer(baseModel, cls, str);
  }

  @Override
  public void call(Object obj) {
    BaseModel.consumeList(this.baseModel, this.modelClass, this.key, (List) obj);
  }
}
