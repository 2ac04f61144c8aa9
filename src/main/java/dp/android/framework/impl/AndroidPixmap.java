/*
 * Holds a decoded Bitmap, which AndroidGraphics reaches by casting the Pixmap back.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;

import dp.android.framework.Pixmap;

class AndroidPixmap implements Pixmap {
    final Bitmap bitmap;

    AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
