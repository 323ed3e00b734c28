/*
 * Parameter set holding one enabled flag; copyFrom copies the base fields, then the flag only from
 * another BooleanParams.
 */
package unnamed;

import java.util.HashMap;

public final class BooleanParams extends ParamsBase {

  public boolean enabled;

  @Override
  public void copyFrom(ParamsBase otherParams) {
    super.copyFrom(otherParams);
    if (otherParams instanceof BooleanParams) {
      enabled = ((BooleanParams) otherParams).enabled;
    }
  }

  public BooleanParams(HashMap params) { super(params); }
}
