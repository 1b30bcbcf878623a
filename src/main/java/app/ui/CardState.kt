package app.ui

/** A card the stream's [CardOverlay] shows: [Dismissed], [AskTakeover], [TakenOver] or [Ended]. */
abstract class CardState
