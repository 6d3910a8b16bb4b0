package app.map

/**
 * Source of the kitchen list (implemented by [KitchenRepository]); the map screen's use cases take
 * it by this type and declare their own members.
 */
interface KitchenDataSource
