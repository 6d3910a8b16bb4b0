package di

import session.SessionModule

/** A screen component holding the session module. */
class ComponentImpl(val sessionModule: SessionModule) : Component
