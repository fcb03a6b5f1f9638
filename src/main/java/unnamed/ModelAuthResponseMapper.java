/*
 * RxJava function bound to one BaseModel; it casts each input to AuthResponse and returns what
 * BaseModel.mapResponse yields for that model and response.
 */
package unnamed;

import com.dravera.apifactory.model.BaseModel;

import rx.functions.Func1;

public final class ModelAuthResponseMapper implements Func1 {
  private final BaseModel baseModel;

  private ModelAuthResponseMapper(BaseModel baseModel) {
    this.baseModel = baseModel;
  }

  public static Func1 create(BaseModel baseModel) {
    return new ModelAuthResponseMapper(baseModel);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.mapResponse(this.baseModel, (AuthResponse) obj);
  }
}
