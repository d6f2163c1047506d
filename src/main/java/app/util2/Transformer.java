package app.util2;

/**
 * transform takes and returns Object, so INPUT and OUTPUT are not enforced and callers must cast.
 */
public interface Transformer<INPUT, OUTPUT> {

    Object transform(final Object obj);
}
