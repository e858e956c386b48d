package event

/** An event a screen emits to its host (minimal: the channel contracts name it only as a type). */
class AppEvent
