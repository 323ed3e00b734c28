/*
 * Precomputes one set of color-appearance viewing parameters and stores them in the immutable
 * DEFAULT instance. The inputs are CamColorMath's D65 white point, cat02Matrix and
 * lightnessThreshold. The static block maps the white point through the matrix and derives an
 * adaptation degree d, clamped to 0..1. From d it builds per-channel scale factors, compressed
 * channel responses and the combined response aw. The constructor only stores its arguments, and
 * its parameter order differs from the field declaration order.
 */
package unnamed;

public final class CamViewingConditions {
   public static final CamViewingConditions DEFAULT;
   public final float aw;
   public final float backgroundLuminance;
   public final float discountFactor;
   public final float fl;
   public final float nonlinearity;
   public final float surroundFactor;
   public final float whitePoint;
   public final float chromaWhitePoint;
   public final float[] whitePointRgb;
   public final float zFactor;

   static {
      float adaptingLuminance = (float)(CamColorMath.lightnessThreshold() * 63.66197723675813 / 100.0);
      float xW = CamColorMath.whitePointD65[0];
      float yW = CamColorMath.whitePointD65[1];
      float zW = CamColorMath.whitePointD65[2];
      // Each channel value is one row of cat02Matrix dotted with the white point vector.
      float rW = CamColorMath.cat02Matrix[0][0] * xW + CamColorMath.cat02Matrix[0][1] * yW + CamColorMath.cat02Matrix[0][2] * zW;
      float gW = CamColorMath.cat02Matrix[1][0] * xW + CamColorMath.cat02Matrix[1][1] * yW + CamColorMath.cat02Matrix[1][2] * zW;
      float bW = CamColorMath.cat02Matrix[2][0] * xW + CamColorMath.cat02Matrix[2][1] * yW + CamColorMath.cat02Matrix[2][2] * zW;
      float f = (float)Math.exp((-adaptingLuminance - 42.0F) / 92.0F);
      float d = (1.0F - 0.2777778F * f) * 1.0F;
      // Keeps d within 0..1 before it is used as a blend weight.
      if ((double)d > 1.0) {
         d = 1.0F;
      } else if ((double)d < 0.0) {
         d = 0.0F;
      }

      // d blends two cases: at d = 1 a factor is 100 divided by that channel's white value, and at
      // d = 0 it is exactly 1.
      float rgbD0 = d * (100.0F / rW) + 1.0F - d;
      float rgbD1 = d * (100.0F / gW) + 1.0F - d;
      float rgbD2 = d * (100.0F / bW) + 1.0F - d;
      float k0 = 1.0F / (5.0F * adaptingLuminance + 1.0F);
      // k4 is the fourth power of 1/(5L+1). The next line weights a cube-root term by (1-k4)² and
      // adds k4 times L.
      float k4 = k0 * k0 * k0 * k0;
      float backgroundLuminance = 0.1F * (1.0F - k4) * (1.0F - k4) * (float)Math.cbrt((double)adaptingLuminance * 5.0) + k4 * adaptingLuminance;
      float surroundFactor = CamColorMath.lightnessThreshold() / yW;
      float fl = (float)Math.sqrt((double)surroundFactor) + 1.48F;
      float whitePoint = 0.725F / (float)Math.pow((double)surroundFactor, 0.2);
      // chromaWhitePoint receives exactly the same value as whitePoint.
      float whitePoint2 = whitePoint;
      float[] rgbD = new float[]{rgbD0, rgbD1, rgbD2};
      float[] rgbAFactors = new float[]{(float)Math.pow(rgbD[0] * backgroundLuminance * rW / 100.0, 0.42), (float)Math.pow(rgbD[1] * backgroundLuminance * gW / 100.0, 0.42), (float)Math.pow(rgbD[2] * backgroundLuminance * bW / 100.0, 0.42)};
      float rRgb = rgbAFactors[0];
      float gRgb = rgbAFactors[1];
      float bRgb = rgbAFactors[2];
      // Each response is 400x/(x+27.13), which rises toward 400 as x grows. For example, x = 27.13
      // gives 200.
      float[] rgbA = new float[]{400.0F * rRgb / (rRgb + 27.13F), 400.0F * gRgb / (gRgb + 27.13F), 400.0F * bRgb / (bRgb + 27.13F)};
      float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * whitePoint;
      float nonlinearity = 0.69F;
      float discountFactor = 1.0F;
      // Arguments are positional: rgbD becomes whitePointRgb, and the fourth root of
      // backgroundLuminance becomes zFactor.
      DEFAULT = new CamViewingConditions(surroundFactor, aw, whitePoint, whitePoint2, nonlinearity, discountFactor, rgbD, backgroundLuminance, (float)Math.pow((double)backgroundLuminance, 0.25), fl);
   }

   public CamViewingConditions(float surroundFactor, float aw, float whitePoint, float chromaWhitePoint, float nonlinearity, float discountFactor, float[] whitePointRgb, float backgroundLuminance, float zFactor, float fl) {
      this.surroundFactor = surroundFactor;
      this.aw = aw;
      this.whitePoint = whitePoint;
      this.chromaWhitePoint = chromaWhitePoint;
      this.nonlinearity = nonlinearity;
      this.discountFactor = discountFactor;
      this.whitePointRgb = whitePointRgb;
      this.backgroundLuminance = backgroundLuminance;
      this.zFactor = zFactor;
      this.fl = fl;
   }
}
