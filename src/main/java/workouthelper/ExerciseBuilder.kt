package workouthelper

/** Builds the exercise being edited on the exercise screens; Koin hands it to their view model. */
class ExerciseBuilder
