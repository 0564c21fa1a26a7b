package sg.qi.searchapp.page.str

import com.google.gson.Gson

/**
 * Parses the JSON only on first use; malformed JSON throws at that point, not at construction.
 */
class IntentDictionary(val jsonStr: String) {
    val allIntents: List<IntentPhrasePair> by lazy {
        val gson = Gson()
        gson.fromJson(jsonStr, Array<IntentPhrasePair>::class.java).asList()
    }

    val intentsForSearch: List<IntentPhrasePair> by lazy {
        allIntents.filter { it.intent == Action.search.name }
    }
}
