package model

/** The element type of the merged combine code: its flows' values, erased. */
typealias Item = Any
