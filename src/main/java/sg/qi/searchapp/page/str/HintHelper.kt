/*
 * Rotates through a string array of voice hints, keeping a position for each array and counters
 * for each action in default shared preferences. getHint walks the array cyclically and counts
 * each hint it returns. It skips a hint when the user has already spoken its action twice or the
 * hint has been shown six times. isHintAvailable tells whether any such hint remains, and spoken
 * actions are recorded separately through saveActionSpokenByUser.
 */
package sg.qi.searchapp.page.str

import android.content.Context
import android.preference.PreferenceManager
import sg.qi.searchapp.R

/**
 * Maps a hint string to its action by comparing it with localized resources. The shared
 * next-and-previous text matches the earlier branch and yields next, and any unrecognised hint
 * gives unknown.
 */
private fun getActionForHint(hint: String, context: Context): Action {
    return when (hint) {
        context.getString(R.string.say_hint_push2car) -> Action.pushtoCar
        context.getString(R.string.say_hint_call) -> Action.call
        context.getString(R.string.say_hint_next_and_previous) -> Action.next
        context.getString(R.string.say_hint_next_and_previous) -> Action.previous
        context.getString(R.string.say_hint_cancel) -> Action.cancel
        context.getString(R.string.say_hint_selected_number) -> Action.selected_item
        context.getString(R.string.say_hint_selected_car) -> Action.selected_car
        else -> {
            Action.unknown
        }
    }
}

/**
 * Unknown actions never count as spoken, so this check never suppresses their hints.
 */
fun hasUserSpoken(action: Action, applicationContext: Context): Boolean {
    return (action != Action.unknown) && (PreferenceManager.getDefaultSharedPreferences(
        applicationContext
    )
        .getInt("USER_SPOKEN_ACTION_" + action.name, 0)
            >= 2)
}

fun isHintExhausted(action: Action, applicationContext: Context): Boolean {
    return (action != Action.unknown) && (PreferenceManager.getDefaultSharedPreferences(
        applicationContext
    )
        .getInt("HINT_COUNT_FOR_ACTION_" + action.name, 0)
            >= 6)
}

/**
 * The availability check bounds the loop: once a usable hint exists, cycling reaches it within one
 * pass. Example: a stored index of 2 in a three-item array becomes 3, wraps to 0 and is saved.
 * Item 0 is then returned unless its action is suppressed.
 */
fun getHint(resourceId: Int, applicationContext: Context): String {
    while (isHintAvailable(resourceId, applicationContext)) {
        var lastPosition: Int = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getInt("LAST_VOICE_HINT_INDEX_" + resourceId, -1)
        lastPosition++
        val hints = applicationContext.resources.getStringArray(resourceId)
        if (lastPosition >= hints.size) {
            lastPosition = 0
        }
        // The index is saved before the skip test, so a skipped hint still advances the rotation.
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            .putInt("LAST_VOICE_HINT_INDEX_" + resourceId, lastPosition).apply()
        val hint = hints[lastPosition]
        val action = getActionForHint(hint, applicationContext)
        if (hasUserSpoken(action, applicationContext) || isHintExhausted(
                action,
                applicationContext
            )
        ) continue
        useHint(action, applicationContext)
        return hint
    }
    return ""
}

fun isHintAvailable(resourceId: Int, applicationContext: Context): Boolean {
    return applicationContext
        .resources
        .getStringArray(resourceId)
        .map { hint ->
            val action = getActionForHint(hint, applicationContext)
            hint to
                    (!hasUserSpoken(action, applicationContext) && !isHintExhausted(
                        action,
                        applicationContext
                    ))
        }.any { it.second }
}

/**
 * True only for a nonzero array whose rotation index was never stored, meaning getHint has not yet
 * run for it.
 */
fun isVoiceHintRequiredForNewUser(resourceId: Int, context: Context): Boolean {
    return (resourceId != 0 &&
            PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("LAST_VOICE_HINT_INDEX_$resourceId", -1) == -1)
}

fun saveActionSpokenByUser(action: Action, applicationContext: Context) {
    val counter: Int = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        .getInt("USER_SPOKEN_ACTION_" + action.name, 0) + 1
    PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        .putInt("USER_SPOKEN_ACTION_" + action.name, counter).apply()
}

fun useHint(action: Action, applicationContext: Context) {
    val hintCount: Int = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        .getInt("HINT_COUNT_FOR_ACTION_" + action.name, 0) + 1
    PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        .putInt("HINT_COUNT_FOR_ACTION_" + action.name, hintCount).apply()
}
