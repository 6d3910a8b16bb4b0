package app.model3;

/**
 * The data a {@link Token} wraps. No caller reads any member of it; it stands here so that Token
 * keeps its field's type.
 */
public final class TokenData {
}
