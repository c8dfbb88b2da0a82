// Stand-in for the small BASE64 helper library (package BASE64, not served by any registry): only the members this app calls.
package BASE64;

import java.util.Base64;

public class BASE64Encoder {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
