/*
 * Provides one shared kotlinx.serialization Json: Json.Default's settings adjusted by
 * ConfigBuilderLambda.variant4.
 */
package app.flow.shared;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import app.remoteconfig.ConfigBuilderLambda;

public abstract class SharedFlowHolder {
    public static final Json sharedFlow = JsonKt.Json(Json.Default, ConfigBuilderLambda.variant4);
}
