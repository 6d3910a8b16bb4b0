// Stand-in for the Galvenor push SDK's Firebase push-service handler (cloud.galvenor.*), which the
// app imports as push.PushServiceHandler; the SDK itself is not served by any registry.
package push

/**
 * The push service the app hands to CustomerSdk.init; the SDK delivers its pushes through the
 * services it is given.
 */
object PushServiceHandler
