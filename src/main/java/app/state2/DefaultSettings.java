/*
 * Holds defaultConfig, a static c_2 made from defaultContent, false and a constant.
 */
package app.state2;

import lambdas.ComposableLambdas;
import app.lambdas.c_2;

public abstract class DefaultSettings {
    public static final c_2 defaultConfig = new c_2(ComposableLambdas.defaultContent, false, 247464948);
}
