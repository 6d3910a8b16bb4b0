/*
 * Holds an admin's avatar URL and name, printed as Admin(...).
 */
package chat2

data class AdminModel(val avatarURL: String, val name: String) {
  override fun toString(): String = "Admin(avatarURL=$avatarURL, name=$name)"
}
