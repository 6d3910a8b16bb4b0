package session

/** The session's module: the repository the session screens use. */
class SessionModule(val repository: Any?)
