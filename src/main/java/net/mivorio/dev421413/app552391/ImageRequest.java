/*
 * One queued asset load: its loader, the asset path and a callback that may be null.
 */
package net.mivorio.dev421413.app552391;

final class ImageRequest {
    final ImageLoader loader;
    final String path;
    final BitmapCallback callback;

    public ImageRequest(ImageLoader imageLoader, String path, BitmapCallback bitmapCallback) {
        this.loader = imageLoader;
        this.path = path;
        this.callback = bitmapCallback;
    }
}
