/*
 * Holds two keyed lambdas built once at class load, each wrapping a different
 * FeatureToggleStateFlow variant with its own fixed key and the flag false.
 */
package app.camera;

import app.animation.FeatureToggleStateFlow;

public abstract class PermissionConstants {
  public static final composition.KeyedLambda primaryOptions;
  public static final composition.KeyedLambda secondaryOptions;

  static {
    FeatureToggleStateFlow data1 = FeatureToggleStateFlow.variant15;

    primaryOptions = new composition.KeyedLambda(data1, false, 483693783);
    FeatureToggleStateFlow primaryrating = FeatureToggleStateFlow.variant16;

    secondaryOptions = new composition.KeyedLambda(primaryrating, false, 637244096);
  }
}
