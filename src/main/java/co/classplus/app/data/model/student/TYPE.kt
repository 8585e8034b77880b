package co.classplus.app.data.model.student

/** Who an add-student error is about, which decides what its main button does. */
enum class TYPE { PARENT, TUTOR, REVIEWLIST }
