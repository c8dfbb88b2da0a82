// Stand-in for the app's servers: the pictures its answers name (https://<host>/img/<name>.png) are
// drawn here, a plain coloured square with the name's colour, so image loaders get a real PNG.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    static byte[] png(String name) throws IOException {
        int rgb = 0xFF000000 | (name.hashCode() & 0x00FFFFFF);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, (x < 4 || y < 4 || x > 59 || y > 59) ? 0xFFFFFFFF : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
