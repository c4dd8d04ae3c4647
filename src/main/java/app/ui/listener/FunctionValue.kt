package app.ui.listener

/** The value DispatchingListener's apply passes through unchanged (its only caller casts to it). */
interface FunctionValue
