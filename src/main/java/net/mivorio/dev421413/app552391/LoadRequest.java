/*
 * One queued icon load; drawableId and target are set by IconLoader.load after construction.
 */
package net.mivorio.dev421413.app552391;

final class LoadRequest {
    final IconLoader loader;
    public int drawableId;
    public DrawableCallback target;

    LoadRequest(IconLoader iconLoader) {
        this.loader = iconLoader;
    }
}
