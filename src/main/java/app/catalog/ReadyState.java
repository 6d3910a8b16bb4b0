package app.catalog;

/**
 * field-less screen state; StateDispatcher matches no branch for it.
 */
public final class ReadyState extends DeletionReasonsResponseDto {
}
