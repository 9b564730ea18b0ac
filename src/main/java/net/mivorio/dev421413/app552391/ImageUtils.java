package net.mivorio.dev421413.app552391;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image utility methods
 */
public final class ImageUtils {

    /** Max supported texture size for image views */
    static int maxTextureWidth;
    static int maxTextureHeight;

    /**
     * Calculate the in sample size to use when loading a bitmap
     *
     * @param options   BitmapFactory options
     * @param maxWidth  Maximum supported width
     * @param maxHeight Maximum supported height
     * @return Calculated in sample size
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {

        // Store some options
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int inSampleSize = 1;

        // Fall back to 1024 when the texture size is not known
        int glMax = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        int glMaxY = maxTextureHeight > 0 ? maxTextureHeight : 1024;

        // The requested limits are capped to the texture size, so a request larger than the
        // texture size cannot exceed it.
        maxWidth = maxWidth > glMax ? glMax : maxWidth;
        maxHeight = maxHeight > glMaxY ? glMaxY : maxHeight;

        // Doubles until both sides fit, using integer division. For a 4000x3000 image and a 1024
        // limit, 2 gives 2000x1500 and 4 gives 1000x750, so the result is 4.
        while (((imageHeight / inSampleSize) > maxHeight) || ((imageWidth / inSampleSize) > maxWidth)) {
            inSampleSize *= 2;
        }

        return inSampleSize;

    }

    /**
     * Decode a bitmap from the supplied stream
     *
     * @param stream Input stream
     * @return Decoded bitmap
     */
    public static Bitmap decodeSampled(InputStream stream) {

        // Decode inputstream and get bounds
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Mark the start so that the second decode can go back to it.
        if (!stream.markSupported()) {
            stream = new BufferedInputStream(stream);
        }
        stream.mark(Integer.MAX_VALUE);

        // This pass returns no bitmap. It only fills outWidth and outHeight for the sample size
        // calculation.
        BitmapFactory.decodeStream(stream, null, options);

        // Calculate the in sample size
        options.inSampleSize = calculateSampleSize(options, 1024, 1024);

        // Turn off bounds only decode
        options.inJustDecodeBounds = false;

        try {
            // The second decode must start from the beginning of the stream. If reset fails, the
            // failure is only logged, and decoding continues from wherever the first pass left the
            // stream.
            stream.reset();
        } catch (IOException ex) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + ex);
        }

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeStream(stream, null, options);

    }


}
