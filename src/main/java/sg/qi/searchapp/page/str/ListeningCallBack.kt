/*
 * Receives either the top recognised transcript or the recogniser's error code.
 */
package sg.qi.searchapp.page.str

interface ListeningCallBack {
    fun success(rawText: String)
    fun failure(errorCode: Int)
}
