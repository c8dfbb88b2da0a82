// Stand-in for the small BASE64 helper library (package BASE64, not served by any registry): only the members this app calls.
package BASE64;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /** Decodes Base64 text; line breaks in the text are ignored. */
    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
