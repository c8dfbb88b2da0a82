// Stand-in for the app's servers: the pictures its answers name (https://<host>/img/<name>.png) are
// drawn here, a plain coloured square (or a rectangle its name sizes) with the name's colour, so image loaders get a real PNG.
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
        // a name ending in _<width>x<height> (meal_96x64.png) is drawn that size, any other 64 by 64
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.png$").matcher(name);
        boolean sized = size.find();
        int w = sized ? Integer.parseInt(size.group(1)) : 64, h = sized ? Integer.parseInt(size.group(2)) : 64;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, (x < 4 || y < 4 || x >= w - 4 || y >= h - 4) ? 0xFFFFFFFF : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
