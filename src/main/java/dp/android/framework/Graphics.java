package dp.android.framework;

/**
 * Draws on the game's fixed-size framebuffer.
 */
public interface Graphics {
    enum PixmapFormat {
        ARGB4444, RGB565
    }

    /**
     * Loads an image from the assets.
     */
    Pixmap newPixmap(String fileName, PixmapFormat format);

    void drawPixmap(Pixmap pixmap, int x, int y);

    /**
     * Draws the srcWidth x srcHeight part of the pixmap at srcX, srcY unscaled at x, y.
     */
    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    /**
     * Draws the srcWidth x srcHeight part of the pixmap at srcX, srcY scaled to width x height at x, y.
     */
    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
            int width, int height);

    /**
     * Fills the rectangle with an ARGB colour, blended by its alpha.
     */
    void drawRect(int x, int y, int width, int height, int color);
}
