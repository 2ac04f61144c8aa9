/*
 * Draws into the framebuffer bitmap through the one Canvas made on it, so every draw lands in the
 * bitmap that the render view copies out. newPixmap decodes an asset into a bitmap of the chosen
 * config and wraps it in an AndroidPixmap; the draw methods cast back to reach that bitmap. The
 * Paint and both Rects are reused on every call instead of being allocated for each draw.
 */
package dp.android.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    private final Paint paint = new Paint();
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();

    AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Any format other than RGB565 decodes as ARGB_4444; inPreferredConfig is a preference
        // that the decoder may not honour.
        options.inPreferredConfig = format == PixmapFormat.RGB565 ? Bitmap.Config.RGB_565
                : Bitmap.Config.ARGB_4444;
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null instead of throwing when it cannot decode the data.
            if (bitmap == null)
                throw new RuntimeException("Couldn't decode '" + fileName + "'");
            return new AndroidPixmap(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load '" + fileName + "'", e);
        }
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
            int srcHeight) {
        // Giving the source size as the target size makes a 1:1 copy, so a 32 x 16 cell is drawn
        // as 32 x 16 at x, y.
        drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
            int srcHeight, int width, int height) {
        // Rect takes left, top, right, bottom, so sizes become end coordinates: srcX 64 with
        // srcWidth 32 gives right 96.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + width, y + height);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Like Rect, this call takes right and bottom edges rather than width and height.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}
