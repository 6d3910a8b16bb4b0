package app.contracts;

import startup.PushPermissionManager;
import features.Feature;

/**
 * Narrows the Feature type to the one that builds the app-wide PushPermissionManager held by
 * FeatureHolder.
 */
public interface ProviderGateway extends Feature
{
    PushPermissionManager create();
}
