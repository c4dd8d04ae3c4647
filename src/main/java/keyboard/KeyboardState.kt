package keyboard

/** What a screen reads of the soft keyboard: its [monitor]'s heights. */
interface KeyboardState {
    val monitor: KeyboardMonitor
}
