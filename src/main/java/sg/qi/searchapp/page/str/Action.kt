/*
 * Enumerates the voice commands that recognition and hint tracking map spoken phrases onto.
 */
package sg.qi.searchapp.page.str

enum class Action {
    search,
    terminate,
    cancel,
    close,
    new_search,
    pushtoCar,
    pushtoAllCars,
    next,
    previous,
    call,
    selected_item,
    selected_car,
    unknown,
    accept
}
