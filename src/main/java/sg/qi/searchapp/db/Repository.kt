/*
 * Saves a list of places to the app's default shared preferences and reads it back, stored as one
 * JSON array string under the key "repository". Each save replaces the whole list.
 */
package sg.qi.searchapp.db

import android.content.Context
import android.preference.PreferenceManager

import com.google.gson.Gson

import sg.qi.searchapp.model.Place

fun saveSearchResults(applicationContext: Context, place: List<Place>) {
    PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        .putString("repository", Gson().toJson(place))
        .apply()

}

/**
 * When nothing has been saved yet, the "[]" default turns into an empty list; any stored value is
 * decoded as an array of Place and then turned into a list.
 */
fun getSearchResults(applicationContext: Context): List<Place> {
    val preference = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    return Gson().fromJson(
        preference.getString("repository", "[]"),
        Array<Place>::class.java
    ).toList()
}
