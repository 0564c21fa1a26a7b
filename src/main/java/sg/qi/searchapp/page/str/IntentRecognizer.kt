/*
 * Turns a raw transcript into a Speech result by lowercasing it and choosing the search-only or
 * the full intent list from the language dictionary. It then takes the first matching intent.
 * Non-search results return directly unless only search intents are allowed, and search results
 * need a nonempty subject.
 */
package sg.qi.searchapp.page.str

import java.util.Locale

private fun getDisplayableText(formattedText: String, subject: String): String {
    // The display template receives the subject through its format specifier, e.g. "Searching %s"
    // with " pizza " gives "Searching pizza".
    return String.format(formattedText, subject.trim()).trim()
}

private fun getSubject(spokenPhrase: String, intents: List<IntentPhrasePair>): Speech {
    // List order decides the winner, because the first matching pair returns.
    for (intentPair in intents) {
        if (intentPair.matches(spokenPhrase)) {
            val action = intentPair.action
            val subject =
                when (action) {
                    Action.search -> {
                        intentPair.getSubject(spokenPhrase)
                    }
                    Action.selected_item -> {
                        intentPair.intent
                    }
                    Action.selected_car -> {
                        spokenPhrase
                    }
                    else -> {
                        ""
                    }
                }
            val displayText = getDisplayableText(
                intentPair.displayText,
                subject
            )
            return Speech(action, subject, displayText)
        }
    }
    return Speech(Action.unknown, spokenPhrase, spokenPhrase)
}

fun recognise(
    rawSpeech: String,
    supportedIntentActions: Action = Action.unknown,
    languageCode: String
): Speech {
    val spokenPhrase: String = rawSpeech.lowercase(Locale.getDefault())
    // Transcripts over 100 characters are rejected as unknown, with the raw text kept for display.
    if (spokenPhrase.length > 100)
        return Speech(Action.unknown, "", rawSpeech)
    val dictionary = getDictionary(languageCode)
    val intents = when (supportedIntentActions) {
        Action.search -> {
            dictionary.intentsForSearch
        }
        else -> dictionary.allIntents
    }

    val previousIntent = getSubject(spokenPhrase, intents)
    // In search mode an unmatched phrase still continues, so the whole lowercased phrase becomes
    // the search subject.
    if (supportedIntentActions != Action.search && (previousIntent.action != Action.search))
        return previousIntent

    val subject = previousIntent.subject

    //EVERYTHING ELSE EXECUTE SEARCH
    val displayableText = previousIntent.displayableText

    // An empty subject, such as a search phrase with nothing after it, falls back to unknown.
    if (subject.isEmpty())
        return Speech(Action.unknown, subject, rawSpeech)

    return Speech(Action.search, subject, displayableText)
}
