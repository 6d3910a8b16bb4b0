package app.contracts;

import app.tordelix.TordeLixQuestion;
import features.Feature;

/**
 * Narrows the Feature type to the one that builds the app-wide TordeLixQuestion held by
 * FeatureHolder.
 */
public interface ProviderGateway extends Feature
{
    TordeLixQuestion create();
}
