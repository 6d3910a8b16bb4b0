package app.csat

/**
 * The user submits the chosen rating and comment; ignored until the state can submit.
 */
internal object SubmitEvent : CsatEvent("Submit")
