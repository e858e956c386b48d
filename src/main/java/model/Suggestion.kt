package model

/** One search suggestion of the channel search. */
class Suggestion
