package app.util2;

/**
 * Maps one INPUT to one OUTPUT.
 */
public interface Transformer<INPUT, OUTPUT> {

    OUTPUT transform(final INPUT obj);
}
