package core

/**
 * The type of the shared instances that DefaultProvider kinds 19-23 supply (sources.BinarySource,
 * LinearSource, ReversedSource, ChunkedSource, DefaultSource). Nothing reads a member of them.
 */
interface Source
