package di

/** A screen component of the dependency graph. */
interface Component
