/*
 * Event whose only field records whether an update of car details succeeded.
 */
package sg.qi.searchapp.event

data class SpecificCarDetailsUpdatedEvent(var wasUpdateSuccessful: Boolean)
