package net.mivorio.dev421413.app552391;

/** Callback interface for image touch views */
public interface ImageTouchCallback {
}
