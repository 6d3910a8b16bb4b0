package config

import features.Feature

/** The remote configuration feature. */
interface ConfigFeature : Feature
