package app.ui

/** A card the stream's [CardOverlay] shows: [StatusCard], [AskTakeover], [TakenOver] or [Ended]. */
abstract class CardState
