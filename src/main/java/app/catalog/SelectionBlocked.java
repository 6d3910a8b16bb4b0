package app.catalog;

/**
 * selecting a list item is blocked (an address is set); StateDispatcher matches no branch for it.
 */
public final class SelectionBlocked extends DeletionReasonsResponseDto {
}
