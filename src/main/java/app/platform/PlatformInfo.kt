package app.platform

/**
 * What DefaultProvider kind 18 builds, a new one on each call; nothing reads a member of it.
 */
class PlatformInfo
