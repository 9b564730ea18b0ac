/*
 * Cubic ease-out that gives how far an animated scroll has moved at a given time.
 */
package net.mivorio.dev421413.app552391;

/** Easing curve for animated scrolls */
final class Easing {

    /**
     * Get the offset reached part way through an eased move
     *
     * @param elapsed Time elapsed since the move started
     * @param total Offset reached at the end of the move
     * @param duration Duration of the move
     * @return Offset reached after the elapsed time
     */
    static float ease(float elapsed, float total, float duration) {

        // Cubic ease out: the move starts fast and slows down, reaching total when elapsed equals
        // duration.
        float t = elapsed / duration - 1f;

        // Example: elapsed 50 of duration 100 gives t = -0.5, so total × 0.875; at elapsed 0, t =
        // -1 and the result is 0.
        return total * (t * t * t + 1f);

    }


}
