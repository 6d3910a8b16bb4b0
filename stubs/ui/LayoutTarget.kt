// Stand-in for the Galvenor push SDK's in-app layout target (its R8-renamed `ui.LayoutTarget`); the SDK
// itself is not served by any registry.
package ui

interface LayoutTarget
