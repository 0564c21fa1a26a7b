/*
 * Holds one deserialized intent entry whose phrase is treated as a case-insensitive regex, used to
 * test spoken text and extract its subject.
 */
package sg.qi.searchapp.page.str

import com.google.gson.annotations.SerializedName

class IntentPhrasePair {
    @SerializedName("intent")
    val intent: String = ""

    @SerializedName("phrase")
    val phrase: String = ""

    @SerializedName("display")
    val displayText: String = ""

    private val regexForPhrase: Regex by lazy {
        phrase.toRegex(RegexOption.IGNORE_CASE)
    }

    fun getSubject(rawText: String): String {
        val groups = regexForPhrase.matchEntire(rawText)?.groupValues ?: emptyList()
        var theSubject = rawText
        // With no full match or no capture group, the literal phrase text is removed. Otherwise
        // the last group wins, e.g. phrase "find (.*)" on "find pizza" gives "pizza".
        if (groups.size < 2) {
            theSubject = theSubject.replace(phrase, "")
        } else {
            theSubject = groups.last()
        }
        return theSubject.trim()
    }

    fun matches(rawText: String): Boolean {
        return regexForPhrase.containsMatchIn(rawText)
    }
}
