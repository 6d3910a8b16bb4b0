package app.contracts;

import feature.Feature;

/**
 * Declares nothing itself; it only narrows the Feature type.
 */
public interface ProviderGateway extends Feature
{
}
