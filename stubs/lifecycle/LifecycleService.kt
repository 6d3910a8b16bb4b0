// Stand-in for the Galvenor push SDK's lifecycle service (its R8-renamed `lifecycle.LifecycleService`);
// the SDK itself is not served by any registry.
package lifecycle

/** No caller uses its members yet; the SDK's module only provides it. */
class LifecycleService
