package app.util2;

public interface Transformer<INPUT, OUTPUT> {

    OUTPUT transform(final INPUT obj);
}
