// Stand-in for the app's servers: reads a request parameter in the code's own encoding,
// EncryptUtil.encryptBASE64(DES3.encode(x)). The app has two DES3 classes with different keys
// (com.norraren.httpmodule.utils.DES3 for ParentHttp's common parameters, com.prirolix.sousoustore.util.DES3
// for most request classes); the value is decoded with the one whose encode gives the same text back.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Codec {
    private Codec() {
    }

    static String decode(String value) {
        if (value == null || value.isEmpty()) return "";
        String inner;
        try {
            inner = new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
        String plain = tryStore(inner);
        if (plain == null) plain = tryModule(inner);
        return plain != null ? plain : value;
    }

    private static String tryStore(String cipher) {
        try {
            String plain = com.prirolix.sousoustore.util.DES3.decode(cipher);
            return same(com.prirolix.sousoustore.util.DES3.encode(plain), cipher) ? plain : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static String tryModule(String cipher) {
        try {
            String plain = com.norraren.httpmodule.utils.DES3.decode(cipher);
            return same(com.norraren.httpmodule.utils.DES3.encode(plain), cipher) ? plain : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean same(String a, String b) {
        return a.replaceAll("\\s", "").equals(b.replaceAll("\\s", ""));
    }
}
