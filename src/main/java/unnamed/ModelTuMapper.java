package unnamed;

import com.dravera.apifactory.model.BaseModel;

/**
 * Func adapter that passes its input, cast to AuthResponse, to BaseModel.mapResponse with the
 * captured model.
 */
public final class ModelTuMapper implements Func {
  private final BaseModel baseModel;

  private ModelTuMapper(BaseModel baseModel) {
    this.baseModel = baseModel;
  }

  public static Func create(BaseModel baseModel) {
    return new ModelTuMapper(baseModel);
  }

  @Override
  public Object call(Object obj) {
    return BaseModel.mapResponse(this.baseModel, (AuthResponse) obj);
  }
}
