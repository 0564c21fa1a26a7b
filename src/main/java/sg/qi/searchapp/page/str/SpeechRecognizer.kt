/*
 * Holds the package-internal log tag shared by the speech recognition code.
 */
package sg.qi.searchapp.page.str

internal val TAG = "SpeechRecogniser"
