package net.mivorio.dev421413.app552391;

/** Image change types */
public enum ImageChangeType {

    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
