// Stand-in for the Galvenor push SDK's trackable type (its R8-renamed `events.Trackable`), whose class
// name the SDK logs; the SDK itself is not served by any registry.
package events

interface Trackable
