package strings;

public final class StringBuilders {
    /** A builder that starts with [text]. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
