package validation

import java.util.regex.Pattern

/**
 * Holder-name rule: [pattern] matches one character that may appear in a name printed on a card
 * (Latin letters, hyphen, apostrophe, dot). The new-card screen filters input with it.
 */
class FioValidator : FioValidationUseCase {
    val pattern: Pattern = Pattern.compile("[A-Za-z\\-'.]")
}
