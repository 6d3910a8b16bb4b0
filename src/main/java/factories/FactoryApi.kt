package factories

import features.Feature

/** The chat feature (factory2.ChatApiImpl is the implementation). */
interface FactoryApi : Feature
