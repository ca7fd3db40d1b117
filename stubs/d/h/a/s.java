/* Replacement for an image loader known here only by its obfuscated name: s.d() gives the loader. */
package d.h.a;

public class s {

    private static final s INSTANCE = new s();

    public static s d() {
        return INSTANCE;
    }
}
