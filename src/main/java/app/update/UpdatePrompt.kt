package app.update

import android.content.Context
import updater.UpdateInfo

/** The update prompt's holder: where it shows and the version it offers (UpdateDialogListener reads both). */
class UpdatePrompt(val context: Context, val updateInfo: UpdateInfo)
