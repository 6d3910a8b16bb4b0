package auth

/** Whether the user is signed in, for the registration screens. */
class AuthController(private val store: AuthStore)
