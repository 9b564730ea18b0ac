package net.mivorio.dev421413.app552391;

/** Receives the steps of a scale gesture */
interface OnScaleListener {

    /**
     * Called for each step of a scale gesture
     *
     * @param scaleFactor Scale change since the previous step
     * @param focusX Focal point x of the gesture
     * @param focusY Focal point y of the gesture
     * @return True if the step was handled
     */
    boolean onScale(float scaleFactor, float focusX, float focusY);


}
