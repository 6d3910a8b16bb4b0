package app.api

/**
 * Where the card the user last chose to pay with is kept (SelectedCardStore keeps it in the
 * "selected_card" preferences).
 */
interface CardStore
